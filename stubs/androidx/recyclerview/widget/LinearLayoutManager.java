// Stand-in for androidx.recyclerview's LinearLayoutManager, with its pending scroll.
package androidx.recyclerview.widget;

import android.view.View;

import d1.o0_2;
import d1.y_2;

public class LinearLayoutManager extends o0_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;
    /** Pending scroll position, -1 for none. */
    public int x = -1;
    /** Pending scroll offset in pixels. */
    public int y;
    /** Saved state, when one was restored. */
    public y_2 z;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Sets the orientation. */
    public void Y0(int orientation) {
        this.orientation = orientation;
    }

    public void scrollToPosition(int position) {
        x = position;
        y = 0;
        j0();
    }

    /** Asks for a layout, which runs the pending scroll. */
    public void j0() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return -1;
        }
        int scrollY = recyclerView.getScrollY();
        for (int row = 0; row < recyclerView.rows.getChildCount(); row++) {
            if (recyclerView.rows.getChildAt(row).getBottom() > scrollY) {
                return row * spanCount();
            }
        }
        return -1;
    }

    @Override
    public void onLayoutDone() {
        if (x < 0 || recyclerView == null || recyclerView.rows.getChildCount() == 0) {
            return;
        }
        int row = Math.min(x / spanCount(), recyclerView.rows.getChildCount() - 1);
        View child = recyclerView.rows.getChildAt(row);
        x = -1;
        recyclerView.scrollTo(0, child.getTop() + y);
    }
}
