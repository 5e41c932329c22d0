/*
 * Action mode shown in the action bar's context view. Title, subtitle and custom view are written
 * through to that view, and menu events go to the callback. finish either hands destruction to the
 * callback now or defers it to the bar, then animates the bar out of action mode. After finish,
 * callback is null and actionMode no longer points here, so invalidate, item selection and menu
 * mode changes do nothing.
 */
package appcompat;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;
import actionmode.CompatMenuInflater;

import java.lang.ref.WeakReference;

import menu.ActionMenuModel;
import menu.MenuCallback;

import widget.OverflowMenuPresenter;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {

	/**
	 * Held weakly, so this mode keeps no strong reference to the view. getCustomView returns null
	 * if no view was set or the view was collected.
	 */
	public WeakReference customViewRef;
	public final ActionMenuModel menu;

	public final WindowActionBar actionBar;
	public ActionModeCallback callback;
	public final Context context;

	public ActionModeImpl(WindowActionBar appCompatDelegate, Context themedContext, CallbackWrapper mainCallback) {
		super();
		this.actionBar = appCompatDelegate;
		this.context = themedContext;
		this.callback = mainCallback;
		// The menu reports back to this object through MenuCallback, which routes item clicks to
		// callback.
		ActionMenuModel childCompat = new ActionMenuModel(themedContext);
		childCompat.showAsActionMode = 1;
		this.menu = childCompat;
		this.menu.callback = this;
	}

	@Override
	public final void finish() {
		// Only the mode the bar currently holds may finish. A second call, or a call on a replaced
		// mode, returns here.
		if (this.actionBar.actionMode != this) {
			return;
		}

		// while destruction is deferred, the bar destroys this mode later
		if (this.actionBar.deferActionModeDestroy) {
			this.actionBar.deferredActionMode = this;
			this.actionBar.deferredModeCallback = this.callback;
		} else {
			this.callback.onDestroyActionMode(this);
		}
		this.callback = null;
		// callback is cleared before the bar animates, so menu events arriving during the
		// animation are ignored.
		this.actionBar.animateToMode(false);
		ActionBarContextView context = this.actionBar.contextView;
		// The context view is torn down at once only when it has no close button view.
		if (context.mClose == null) {
			context.killMode();
		}

		this.actionBar.overlayLayout.setHideOnContentScrollEnabled(this.actionBar.hideOnContentScroll);
		this.actionBar.actionMode = null;
	}

	@Override
	public final View getCustomView() {
		final WeakReference reference = this.customViewRef;
		return reference != null ? (View)reference.get() : null;
	}

	@Override
	public final ActionMenuModel getMenu() {
		return this.menu;
	}

	@Override
	public final MenuInflater getMenuInflater() {
		return new CompatMenuInflater(this.context);
	}

	@Override
	public final void onMenuModeChange(ActionMenuModel menuParam) {
		if (this.callback == null) {
			return;
		}
		this.invalidate();
		OverflowMenuPresenter popup = this.actionBar.contextView.mActionMenuPresenter;
		if (popup != null) {
			popup.showOverflowMenu();
		}
	}

	@Override
	public final boolean onMenuItemSelected(ActionMenuModel menuParam, MenuItem item) {
		return this.callback != null ? this.callback.onActionItemClicked(this, item) : false;
	}

	@Override
	public final CharSequence getSubtitle() {
		return this.actionBar.contextView.getSubtitle();
	}

	@Override
	public final CharSequence getTitle() {
		return this.actionBar.contextView.getTitle();
	}

	@Override
	public final void invalidate() {
		if (this.actionBar.actionMode != this) {
			return;
		}
		final ActionMenuModel evaluatedMenu = this.menu;
		// Updates stay suspended while the callback prepares the menu. The finally block resumes
		// them even if onPrepareActionMode throws, so the menu is never left suspended.
		evaluatedMenu.suspendUpdates();

		try {
			this.callback.onPrepareActionMode(this, evaluatedMenu);
		} finally {
			evaluatedMenu.resumeUpdates();
		}
	}

	@Override
	public final boolean isTitleOptional() {
		return this.actionBar.contextView.mTitleOptional;
	}

	@Override
	public final void setCustomView(View view) {
		this.actionBar.contextView.setCustomView(view);
		this.customViewRef = new WeakReference(view);
	}

	@Override
	public final void setSubtitle(int id) {
		// The string is resolved through the bar's context, not the themed context held here.
		this.setSubtitle(this.actionBar.context.getResources().getString(id));
	}

	@Override
	public final void setSubtitle(CharSequence title) {
		this.actionBar.contextView.setSubtitle(title);
	}

	@Override
	public final void setTitle(int id) {
		this.setTitle(this.actionBar.context.getResources().getString(id));
	}

	@Override
	public final void setTitle(CharSequence title) {
		this.actionBar.contextView.setTitle(title);
	}

	@Override
	public final void setTitleOptionalHint(boolean titleOptional) {
		this.titleOptionalHint = titleOptional;
		this.actionBar.contextView.setTitleOptional(titleOptional);
	}

}
