// Stand-in for androidx.appcompat's SupportMenuInflater.
package actionmode;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates as the platform MenuInflater does, without SupportMenuInflater's handling of support
 * menus.
 */
public class CompatMenuInflater extends MenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}
