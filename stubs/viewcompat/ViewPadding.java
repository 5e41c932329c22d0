// Stand-in for androidx.core's ViewCompat relative padding calls.
package viewcompat;

import android.view.View;

/**
 * Needs API 17, unlike ViewCompat, which falls back to left/right padding.
 */
public final class ViewPadding {
    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
