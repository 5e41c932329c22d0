package appcompat;

import android.view.MenuItem;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

import menu.ActionMenuModel;

/**
 * Wraps an action mode callback; when the mode is destroyed the bar forgets it.
 */
public final class CallbackWrapper implements ActionModeCallback {
    public final WindowActionBar actionBar;
    public final ActionModeCallback wrapped;

    public CallbackWrapper(WindowActionBar actionBar, ActionModeCallback wrapped) {
        this.actionBar = actionBar;
        this.wrapped = wrapped;
    }

    @Override
    public boolean onCreateActionMode(ActionModeBase mode, ActionMenuModel menu) {
        return wrapped.onCreateActionMode(mode, menu);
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
        actionBar.contextView.setVisibility(android.view.View.GONE);
    }
}
