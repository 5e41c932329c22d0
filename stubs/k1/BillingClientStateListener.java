// Stand-in for Play Billing's BillingClientStateListener.
package k1;

public interface BillingClientStateListener {
    /** Setup finished. */
    void a(h_2 result);
}
