/*
 * Runs when an action bar container animation ends, and kind chooses the cleanup. Kind 0 undoes
 * the content offsets, hides the container and clears the current animation. It also destroys an
 * action mode that ActionModeImpl.finish deferred and asks the overlay to reapply insets. Any
 * other kind only clears the animation and requests a new layout.
 */
package appcompat;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeCallback;

import animation.AnimationEndListener;

import viewutil.ViewHelper;

public final class ActionBarHideRunnable extends AnimationEndListener {
	public final int kind;
	public final WindowActionBar owner;

	public ActionBarHideRunnable(WindowActionBar appCompatDelegate,int kind) {
		super();
		this.kind = kind;
		this.owner = appCompatDelegate;
	}

	@Override
	public final void onAnimationEnd() {
		switch(kind)
		{
			case 0:
				// hiding finished: reset offsets, hide the container and release a deferred action mode
				if (owner.contentAnimationsEnabled) {
					View contentView = owner.contentView;
					if (contentView != null) {
						contentView.setTranslationY(0.0F);
						owner.containerView.setTranslationY(0.0F);
					}
				}
				owner.containerView.setVisibility(View.GONE);
				owner.containerView.setTransitioning(false);
				owner.currentAnimation = null;
				ActionModeCallback callback = owner.deferredModeCallback;
				// ActionModeImpl.finish parks the mode and callback here while
				// deferActionModeDestroy is set. Clearing both afterwards keeps a later hide from
				// destroying the same mode twice.
				if (callback != null) {
					callback.onDestroyActionMode(owner.deferredActionMode);
					owner.deferredActionMode = null;
					owner.deferredModeCallback = null;
				}
				ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
				if (overlayLayout != null) {
					ViewHelper.requestApplyInsets(overlayLayout);
				}
				break;
			default:
				owner.currentAnimation = null;
				owner.containerView.requestLayout();
				break;
		}

	}

}
