/*
 * Answers three billing listener callbacks for MainActivity. a only logs its result, c passes each
 * purchase on to MainActivity.handlePurchase, and b unlocks the pro features.
 */
package listeners;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.draletro.appfolderswidgetfree.activities.MainActivity;

import java.util.List;

import k1.AcknowledgePurchaseResponseListener;
import k1.BillingClientStateListener;
import k1.PurchasesUpdatedListener;
import k1.h_2;
import k1.r_2;

/**
 * Billing answers for MainActivity: setup finished, purchases updated and purchase acknowledged.
 */
public final class PurchaseListener implements BillingClientStateListener, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 result) {
        // Logs both fields of the result and changes nothing.
        Log.d("PurchaseListener", "Billing setup finished: " + result.a + " " + result.b);
    }

    @Override
    public void c(h_2 result, List<Purchase> purchases) {
        // Acts only when result.a equals r_2.OK and the list is present. Each purchase is then
        // handled in list order, and an empty list does nothing.
        if (result.a == r_2.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                MainActivity.handlePurchase(activity, purchase);
            }
        }
    }

    @Override
    public void b(h_2 result) {
        // Any result.a other than r_2.OK leaves the pro features locked.
        if (result.a == r_2.OK) {
            MainActivity.unlockPro(activity);
        }
    }
}
