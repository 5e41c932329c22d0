// Stand-in for Material Components' CarouselLayoutManager.
package com.google.android.material.carousel;

import app.carousel.KeylineState;

import d1.o0_2;

public class CarouselLayoutManager extends o0_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;
    /** The keyline and orientation helper. */
    public KeylineState p;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        refreshKeylineState();
    }

    /** Whether the carousel runs horizontally. */
    public boolean C0() {
        return orientation == HORIZONTAL;
    }

    /** Builds the keyline state again and asks for a layout. */
    public void refreshKeylineState() {
        p = new KeylineState(this, orientation);
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
