// Stand-in for Play Billing's table of billing results.
package k1;

public final class r_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final h_2 b = new h_2(-2, "Client does not support this feature.");
    public static final h_2 c = new h_2(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final h_2 d = new h_2(5, "Client is already in the process of connecting to billing service.");
    public static final h_2 i = new h_2(5, "Invalid purchase token.");
    public static final h_2 k = new h_2(OK, "");
    public static final h_2 l = new h_2(-1, "Service connection is disconnected.");
    public static final h_2 m = new h_2(-3, "Timeout communicating with service.");
}
