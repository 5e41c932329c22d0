// Stand-in for androidx.appcompat's ActionBarContextView: the bar an action mode shows in.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.OverflowMenuPresenter;

public class ActionBarContextView extends LinearLayout {
    /** The close button; null once the mode has been killed. */
    public View mClose;
    /** The overflow menu of the mode, if any. */
    public OverflowMenuPresenter mActionMenuPresenter;
    public boolean mTitleOptional;
    public final TextView titleView;
    public final TextView subtitleView;
    public View customView;

    public ActionBarContextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        addView(titleView);
        addView(subtitleView);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setTitleOptional(boolean titleOptional) {
        mTitleOptional = titleOptional;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** The bar is emptied. */
    public void killMode() {
        removeAllViews();
        customView = null;
        mClose = null;
    }
}
