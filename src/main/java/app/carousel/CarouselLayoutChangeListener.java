/*
 * Watches a view's layout and, when any of the four new bounds differs from the old ones, posts
 * the held CarouselLayoutManager's refreshKeylineState to the view so it runs later on the UI
 * thread instead of inside the layout callback. Both values of kind lead to the same steps.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int kind) {
        this.kind = kind;
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException here if no manager was given, before the
                // bounds are checked.
                carouselLayoutManager.getClass();
                // Only post an update when the bounds really changed
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(carouselLayoutManager::refreshKeylineState);
                    break;
                }
                break;
            default:
                carouselLayoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(carouselLayoutManager::refreshKeylineState);
                    break;
                }
                break;
        }
    }
}
