// Stand-in for androidx.appcompat's AppCompatResources colour-list look-up.
package resourcecompat;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorStateListCompat {
    /**
     * Needs API 23, unlike AppCompatResources, which also supports older versions.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
