// Stand-in for androidx.appcompat's MenuItemImpl: an item whose action view can expand.
package menu;

public class MenuItemEntry {
    public boolean actionViewExpanded;

    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        actionViewExpanded = false;
        return true;
    }
}
