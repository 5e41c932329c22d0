// Stand-in for androidx.appcompat's ActionMode.Callback.
package actionmode;

import android.view.MenuItem;

import menu.ActionMenuModel;

/**
 * This interface lacks the onCreateActionMode method of the androidx callback.
 */
public interface ActionModeCallback {
    boolean onPrepareActionMode(ActionModeBase mode, ActionMenuModel menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);
}
