// Stand-in for Play Billing's AcknowledgePurchaseParams.
package k1;

public class a_2 {
    public final int kind;
    /** Purchase token. */
    public String b;

    public a_2(int kind) {
        this.kind = kind;
    }
}
