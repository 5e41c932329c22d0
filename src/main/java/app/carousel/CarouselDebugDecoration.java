/*
 * Draws a line over a carousel RecyclerView for each keyline in its list, after the items are
 * drawn. onDrawOver sets the stroke width from a dimension resource and the color. It then asks
 * the CarouselLayoutManager whether it is horizontal and reads its orientationHelper to place the
 * line, counting padding only for some orientation values. The layout manager is cast on every
 * access, so the RecyclerView must use a CarouselLayoutManager or a ClassCastException is thrown.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.draletro.appfolderswidgetfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint debugPaint = new Paint();
    /**
     * Wrapped by Collections.unmodifiableList, so calling add on it throws
     * UnsupportedOperationException; as built it holds no entries.
     */
    public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        // onDrawOver overwrites this width on every call and the color once per keyline.
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        int edge;
        Paint paint = this.debugPaint;
        // getDimension returns the resource value converted to pixels for the current display.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : this.keylines) {
            // getClass() on a null entry throws NullPointerException, so the list must hold no
            // nulls; the later getClass() calls behave the same.
            keyline.getClass();
            // Blend magenta towards blue by a fraction of zero
            float startAlpha = Color.alpha(Color.MAGENTA);
            // With a fraction of 0 every blue term is multiplied by zero. The result is alpha 255,
            // red 255, green 0, blue 255, so the paint stays magenta.
            float fraction = 1.0f - 0.0f;
            float alpha = (startAlpha * fraction) + (Color.alpha(Color.BLUE) * 0.0f);
            float red = (fraction * Color.red(Color.MAGENTA)) + (Color.red(Color.BLUE) * 0.0f);
            float green = (fraction * Color.green(Color.MAGENTA)) + (Color.green(Color.BLUE) * 0.0f);
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) ((fraction * Color.blue(Color.MAGENTA)) + (Color.blue(Color.BLUE) * 0.0f))));
            // When isHorizontal() is true, a vertical line is drawn at x = 0 between the two
            // computed edges. Otherwise a horizontal line is drawn at y = 0 up to getParentRight().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                keyline.getClass();
                // Orientation 0 starts the line at y = 0, any other value below the top padding.
                switch (((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.orientation) {
                    case 0:
                        edge = 0;
                        break;
                    default:
                        edge = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.layoutManager.getPaddingTop();
                        break;
                }
                float top = edge;
                keyline.getClass();
                KeylineState state = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                // Orientation 0 ends the line at the full height, any other value above the bottom
                // padding; with height 400 and bottom padding 16 the line ends at 384.
                switch (state.orientation) {
                    case 0:
                        edge = state.layoutManager.getHeight();
                        break;
                    default:
                        RecyclerView.LayoutManager layoutManager = state.layoutManager;
                        edge = layoutManager.getHeight() - layoutManager.getPaddingBottom();
                        break;
                }
                canvas.drawLine(0.0f, top, 0.0f, edge, paint);
            } else {
                // Orientation 0 starts the line at the left padding, any other value at x = 0, the
                // reverse of the vertical case above; the right end comes from getParentRight()
                // either way.
                switch (((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.orientation) {
                    case 0:
                        edge = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.layoutManager.getPaddingLeft();
                        break;
                    default:
                        edge = 0;
                        break;
                }
                float left = edge;
                keyline.getClass();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentRight();
                keyline.getClass();
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
