// Stand-in for androidx.appcompat's ActionMenuPresenter: the overflow menu of a bar.
package widget;

public class OverflowMenuPresenter {
    public boolean overflowShowing;

    public boolean showOverflowMenu() {
        if (overflowShowing) {
            return false;
        }
        overflowShowing = true;
        return true;
    }
}
