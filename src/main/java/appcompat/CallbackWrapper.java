/*
 * Each override passes its arguments to wrapped and returns its answer unchanged. The wrapper adds
 * no state or checks, so it behaves exactly like the callback it holds.
 */
package appcompat;

import android.view.MenuItem;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

import menu.ActionMenuModel;

/**
 * Wraps an action mode callback and hands it every call.
 */
public final class CallbackWrapper implements ActionModeCallback {
    /**
     * Must be non-null, because every method calls it without a check.
     */
    public final ActionModeCallback wrapped;

    public CallbackWrapper(ActionModeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onPrepareActionMode(ActionModeBase mode, ActionMenuModel menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionModeBase mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
