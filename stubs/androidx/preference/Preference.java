// Stand-in for androidx.preference's Preference: a settings row that reports clicks.
package androidx.preference;

import android.content.Context;
import android.view.View;

public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public final Context context;
    public boolean enabled = true;
    public OnPreferenceClickListener clickListener;

    public Preference(Context context) {
        this.context = context;
    }

    /** Performs a click on this preference. */
    public void performClick(View view) {
        if (!enabled) {
            return;
        }
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }
}
