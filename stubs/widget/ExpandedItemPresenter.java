// Stand-in for androidx.appcompat's Toolbar expanded-action-view presenter.
package widget;

import menu.MenuItemEntry;

public class ExpandedItemPresenter {
    public MenuItemEntry expandedItem;
}
