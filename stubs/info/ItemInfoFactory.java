// Stand-in for androidx.core's CollectionItemInfoCompat.obtain.
package info;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Heading is always false here; androidx's five-argument obtain takes heading, not selected, as
 * its last argument.
 */
public final class ItemInfoFactory {
    public static AccessibilityNodeInfo.CollectionItemInfo obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
}
