// Stand-in for Play Billing's connection to the store service.
package k1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * On disconnect no listener is called, unlike Play Billing, which calls
 * onBillingServiceDisconnected.
 */
public class q_2 implements ServiceConnection {
    public final c_2 client;
    public final BillingClientStateListener listener;

    public q_2(c_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = binder;
        client.t = true;
        client.i = 2;
        listener.a(r_2.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.i = 0;
    }
}
