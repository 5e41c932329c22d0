/*
 * On focus gain, sets the dialog's soft input mode so the keyboard is always shown. Losing focus
 * leaves the mode unchanged.
 */
package app.selection;

import android.view.View;
import android.view.WindowManager;

import android.app.Dialog;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {

    public final Dialog activity;

    public SoftInputFocusListener(Dialog activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
