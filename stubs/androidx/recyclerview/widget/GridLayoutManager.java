// Stand-in for androidx.recyclerview's GridLayoutManager: rows of three items.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public int spans = 3;

    public GridLayoutManager() {
        super(VERTICAL);
    }

    @Override
    public int spanCount() {
        return spans;
    }
}
