/*
 * Supplies accessibility data for three kinds of checkable Material views through a single
 * delegate, chosen by the mode given at construction. Mode 0 serves a MaterialButton inside a
 * MaterialButtonToggleGroup, mode 1 a CheckableImageButton, and any other mode a
 * NavigationMenuItemView. Each callback first lets the base or platform delegate fill in the
 * defaults, then adds the checked state, the checkable flag or the button's collection position
 * read from the target view.
 */
package app.button;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import info.ItemInfoFactory;

import viewcompat.AccessibilityDelegateBase;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Selects the branch in both callbacks; it must agree with the runtime class of target, since
     * each branch casts target without checking.
     */
    public final int mode;
    /**
     * For mode 0 this is the toggle group, while the view passed to the callbacks is the button
     * being described; for the other modes it is the view itself.
     */
    public final View target;

    public ItemAccessibilityDelegate(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (mode) {
            case 1:
                super.onInitializeAccessibilityEvent(view, event);
                // Only mode 1 adds state to events, so announcements for the image button carry
                // its current checked value.
                event.setChecked(((CheckableImageButton) target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        switch (mode) {
            case 0:
                // Defaults are filled in first so the values set below override them rather than
                // being overwritten.
                platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                // Position of the button among the counted buttons of the group
                int index = -1;
                if (view instanceof MaterialButton) {
                    // Earlier buttons count only when they are visible. Example: children
                    // [button A, text, button B] with A visible give B index 1.
                    int counted = 0;
                    for (int child = 0; child < materialButtonToggleGroup.getChildCount(); child++) {
                        // The loop stops at the view itself, so only buttons before it are counted
                        // and its own visibility does not affect its index.
                        if (materialButtonToggleGroup.getChildAt(child) == view) {
                            index = counted;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(child) instanceof MaterialButton && materialButtonToggleGroup.isChildVisible(child)) {
                            counted++;
                        }
                    }
                }
                // Reports the counted position together with the button's checked state through
                // the item info factory.
                nodeInfo.setCollectionItemInfo(ItemInfoFactory.obtain(0, 1, index, 1, ((MaterialButton) view).isChecked()));
                return;
            case 1:
                platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                // Uses the button's own checkable field, so a button that is currently not
                // checkable is reported that way to accessibility services.
                info.setCheckable(checkableImageButton.checkable);
                info.setChecked(checkableImageButton.isChecked());
                return;
            default:
                platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // Only the checkable flag is added; the checked state comes from whatever the
                // platform delegate filled in.
                info.setCheckable(((NavigationMenuItemView) target).checkable);
                return;
        }
    }
}
