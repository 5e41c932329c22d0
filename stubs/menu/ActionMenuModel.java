// Stand-in for androidx.appcompat's MenuBuilder: a menu whose updates can be held back.
package menu;

import android.content.Context;

public class ActionMenuModel {
    public final Context context;
    public int showAsActionMode;
    public MenuCallback callback;
    public boolean updatesSuspended;
    public boolean changedWhileSuspended;
    public int updates;

    public ActionMenuModel(Context context) {
        this.context = context;
    }

    public void suspendUpdates() {
        if (!updatesSuspended) {
            updatesSuspended = true;
            changedWhileSuspended = false;
        }
    }

    public void resumeUpdates() {
        updatesSuspended = false;
        if (changedWhileSuspended) {
            changedWhileSuspended = false;
            onItemsChanged();
        }
    }

    /** The items changed: counted now, or once updates resume. */
    public void onItemsChanged() {
        if (updatesSuspended) {
            changedWhileSuspended = true;
        } else {
            updates++;
        }
    }
}
