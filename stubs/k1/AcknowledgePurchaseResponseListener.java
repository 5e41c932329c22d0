// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package k1;

public interface AcknowledgePurchaseResponseListener {
    /** The acknowledgement ended. */
    void b(h_2 result);
}
