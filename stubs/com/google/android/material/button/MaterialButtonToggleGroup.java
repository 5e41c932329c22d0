// Stand-in for Material Components' MaterialButtonToggleGroup: a row of buttons.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    /** The group's default style. */
    public static int m;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    /** Whether the child at this index is shown. */
    public boolean c(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
