// Stand-in for Play Billing's log entry of one billing call.
package k1;

public class BillingLogEntry {
    public final int reason;
    public final int operation;
    public final h_2 result;

    public BillingLogEntry(int reason, int operation, h_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }
}
