// Stand-in for androidx.recyclerview's LinearLayoutManager saved state.
package d1;

public class y_2 {
    /** Anchor position, -1 for none. */
    public int c = -1;
}
