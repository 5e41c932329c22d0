// Stand-in for androidx.recyclerview's LayoutManager.
package d1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class o0_2 {
    public RecyclerView recyclerView;
    /** Height of the list. */
    public int o;

    public int spanCount() {
        return 1;
    }

    /** Called after the list is laid out. */
    public void onLayoutDone() {
    }

    /** Bottom padding. */
    public int B() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    /** Left padding. */
    public int C() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    /** Top padding. */
    public int E() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }
}
