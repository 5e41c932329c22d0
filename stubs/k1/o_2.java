// Stand-in for Play Billing's background call; kind 1 acknowledges a purchase with the service.
package k1;

import android.os.Parcel;

import java.util.concurrent.Callable;

public class o_2 implements Callable<Object> {
    public final c_2 client;
    public final a_2 params;
    public final AcknowledgePurchaseResponseListener listener;
    public final int kind;

    public o_2(c_2 client, a_2 params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(client.m.getPackageName());
            data.writeString(params.b);
            client.service.transact(c_2.ACKNOWLEDGE, data, reply, 0);
            // The debug message is always empty here, unlike Play Billing, which takes it from the
            // service's reply.
            h_2 result = new h_2(reply.readInt(), "");
            client.v0().post(() -> listener.b(result));
        } finally {
            data.recycle();
            reply.recycle();
        }
        return null;
    }
}
