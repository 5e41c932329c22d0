// Stand-in for androidx.core's ViewCompat insets call.
package viewutil;

import android.view.View;

public final class ViewHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
