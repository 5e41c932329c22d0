// Stand-in for Play Billing's timeout task; kind 8 ends an acknowledgement that took too long.
package k;

import k1.AcknowledgePurchaseResponseListener;
import k1.BillingLogEntry;
import k1.c_2;
import k1.r_2;

public class j_2 implements Runnable {
    public final c_2 client;
    public final AcknowledgePurchaseResponseListener listener;
    public final int kind;

    public j_2(c_2 client, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.n.B(new BillingLogEntry(24, 3, r_2.m));
        listener.b(r_2.m);
    }
}
