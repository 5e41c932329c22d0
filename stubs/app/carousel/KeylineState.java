// Stand-in for Material Components' carousel orientation helper.
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

public final class KeylineState {
    public final RecyclerView.LayoutManager layoutManager;
    public final int orientation;

    public KeylineState(RecyclerView.LayoutManager layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    /** Right edge of the parent, less its right padding. */
    public int getParentRight() {
        if (layoutManager.recyclerView == null) {
            return 0;
        }
        return layoutManager.recyclerView.getWidth() - layoutManager.recyclerView.getPaddingRight();
    }
}
