// Stand-in for androidx.appcompat's Toolbar, over the platform's Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import widget.ExpandedItemPresenter;

public class Toolbar extends android.widget.Toolbar {
    /** Holds the menu item whose action view is expanded, if any. */
    public ExpandedItemPresenter mExpandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
