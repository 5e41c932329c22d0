// Stand-in for Play Billing's BillingClient. It talks only to a store service bound through
// the platform (com.android.vending); none is installed here, so setup ends unavailable and
// nothing is bought. The service protocol: transaction BUY (product id) answers a response code
// and a purchase's JSON or null; ACKNOWLEDGE (token) answers a response code.
package k1;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class c_2 {
    public static final int BUY = IBinder.FIRST_CALL_TRANSACTION;
    public static final int ACKNOWLEDGE = IBinder.FIRST_CALL_TRANSACTION + 1;
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int i;
    /** Library version. */
    public final String j = "stand-in-1";
    public final Context m;
    public final BillingLogger n = new BillingLogger();
    public ServiceConnection p;
    /** Whether the bound service acknowledges purchases. */
    public boolean t;
    public IBinder service;
    public final PurchasesUpdatedListener purchasesListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public c_2(Context context, PurchasesUpdatedListener listener) {
        this.m = context;
        this.purchasesListener = listener;
    }

    /** Whether the client is connected. */
    public boolean t0() {
        return i == 2 && service != null;
    }

    /** The handler that answers run on. */
    public Handler v0() {
        return handler;
    }

    /** The result for a call that could not be started. */
    public h_2 x0() {
        return i == 0 || i == 3 ? r_2.l : r_2.c;
    }

    /** Runs a task in the background; the timeout runs on the handler if the task has not ended. */
    public Future<?> z0(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler answerHandler) {
        Future<?> future = executor.submit(task);
        answerHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** Starts a purchase flow; its end reaches the purchases listener. */
    public h_2 launchBillingFlow(Activity activity, String productId) {
        if (!t0()) {
            n.B(new BillingLogEntry(2, 2, r_2.c));
            purchasesListener.c(r_2.c, null);
            return r_2.c;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(m.getPackageName());
            data.writeString(productId);
            service.transact(BUY, data, reply, 0);
            h_2 result = new h_2(reply.readInt(), "");
            String json = reply.readString();
            purchasesListener.c(result, json == null ? null : Collections.singletonList(new Purchase(json)));
            return result;
        } catch (RemoteException | JSONException e) {
            purchasesListener.c(r_2.l, null);
            return r_2.l;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
