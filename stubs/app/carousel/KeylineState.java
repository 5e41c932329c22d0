// Stand-in for Material Components' carousel orientation helper.
package app.carousel;

import d1.o0_2;

public final class KeylineState {
    public final o0_2 layoutManager;
    public final int orientation;

    public KeylineState(o0_2 layoutManager, int orientation) {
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
