// Stand-in for Material Components' CarouselLayoutManager.
package com.google.android.material.carousel;

import app.carousel.KeylineState;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;
    /** The keyline and orientation helper. */
    public KeylineState orientationHelper;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        refreshKeylineState();
    }

    /** Whether the carousel runs horizontally. */
    public boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    /** Builds the keyline state again and asks for a layout. */
    public void refreshKeylineState() {
        orientationHelper = new KeylineState(this, orientation);
        requestLayout();
    }
}
