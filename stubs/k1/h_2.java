// Stand-in for Play Billing's BillingResult.
package k1;

public class h_2 {
    /** Response code. */
    public final int a;
    /** Debug message. */
    public final String b;

    public h_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
