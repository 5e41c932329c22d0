// Stand-in for androidx.appcompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(ActionMenuModel menu, MenuItem item);

    void onMenuModeChange(ActionMenuModel menu);
}
