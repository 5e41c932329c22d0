// Stand-in for Play Billing's PurchasesUpdatedListener.
package k1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** Purchases were updated, or a purchase flow ended. */
    void c(h_2 result, List<Purchase> purchases);
}
