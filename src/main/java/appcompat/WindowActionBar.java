package appcompat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

/**
 * An action bar laid over the window's content: it starts action modes in its context view, and
 * hides and shows its container, with an animation when content animations are on. While the bar
 * is hidden a finished action mode is destroyed only when the hide ends.
 */
public final class WindowActionBar {
    public final Context context;
    public final ActionBarOverlayLayout overlayLayout;
    public final ActionBarContainer containerView;
    public final ActionBarContextView contextView;
    public View contentView;
    public ActionModeImpl actionMode;
    public boolean deferActionModeDestroy;
    public ActionModeBase deferredActionMode;
    public ActionModeCallback deferredModeCallback;
    public boolean hideOnContentScroll;
    public boolean contentAnimationsEnabled = true;
    public Animator currentAnimation;

    public WindowActionBar(Context context, ActionBarOverlayLayout overlayLayout, ActionBarContainer containerView,
            ActionBarContextView contextView, View contentView) {
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.containerView = containerView;
        this.contextView = contextView;
        this.contentView = contentView;
    }

    public ActionModeImpl startActionMode(ActionModeCallback callback) {
        if (actionMode != null) {
            actionMode.finish();
        }
        ActionModeImpl mode = new ActionModeImpl(this, context, new CallbackWrapper(this, callback));
        mode.menu.suspendUpdates();
        boolean created;
        try {
            created = mode.callback.onCreateActionMode(mode, mode.menu);
        } finally {
            mode.menu.resumeUpdates();
        }
        if (!created) {
            return null;
        }
        actionMode = mode;
        mode.invalidate();
        overlayLayout.setHideOnContentScrollEnabled(false);
        animateToMode(true);
        return mode;
    }

    /** Shows the context view for a mode, or the bar again when the mode ends. */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        deferActionModeDestroy = true;
        runAnimation(-containerView.getHeight(), new ActionBarHideRunnable(this, 0));
    }

    public void show() {
        deferActionModeDestroy = false;
        containerView.setVisibility(View.VISIBLE);
        runAnimation(0, new ActionBarHideRunnable(this, 1));
    }

    private void runAnimation(float translationY, ActionBarHideRunnable onEnd) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        if (!contentAnimationsEnabled) {
            onEnd.onAnimationEnd();
            return;
        }
        containerView.setTransitioning(true);
        currentAnimation = ObjectAnimator.ofFloat(containerView, View.TRANSLATION_Y, translationY);
        currentAnimation.addListener(onEnd);
        currentAnimation.start();
    }
}
