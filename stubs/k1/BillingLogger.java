// Stand-in for Play Billing's logger of billing calls.
package k1;

import java.util.ArrayList;
import java.util.List;

public class BillingLogger {
    public final List<BillingLogEntry> failures = new ArrayList<>();
    public final List<BillingLogEntry> successes = new ArrayList<>();

    /** Logs a failed call. */
    public void B(BillingLogEntry entry) {
        failures.add(entry);
    }

    /** Logs a successful call. */
    public void C(BillingLogEntry entry) {
        successes.add(entry);
    }
}
