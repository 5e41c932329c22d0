// Stand-in for androidx.recyclerview's LinearLayoutManager, with its pending scroll.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;
    /** Pending scroll position, -1 for none. */
    public int mPendingScrollPosition = -1;
    /** Pending scroll offset in pixels. */
    public int mPendingScrollPositionOffset;
    /** Saved state, when one was restored. */
    public SavedState mPendingSavedState;

    public static class SavedState {
        /** Anchor position, -1 for none. */
        public int mAnchorPosition = -1;
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Sets the offset to 0 and keeps any saved anchor, unlike the library, which uses an
     * invalid-offset marker and invalidates the saved state's anchor.
     */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = 0;
        requestLayout();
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
        if (mPendingScrollPosition < 0 || recyclerView == null || recyclerView.rows.getChildCount() == 0) {
            return;
        }
        int row = Math.min(mPendingScrollPosition / spanCount(), recyclerView.rows.getChildCount() - 1);
        View child = recyclerView.rows.getChildAt(row);
        mPendingScrollPosition = -1;
        recyclerView.scrollTo(0, child.getTop() + mPendingScrollPositionOffset);
    }
}
