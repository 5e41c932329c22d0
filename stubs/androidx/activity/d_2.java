// Stand-in for a small posted task of the androidx libraries; kind 8 refreshes a carousel.
package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;

public class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((CarouselLayoutManager) target).refreshKeylineState();
        }
    }
}
