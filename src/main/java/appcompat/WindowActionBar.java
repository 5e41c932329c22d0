package appcompat;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

/**
 * An action bar laid over the window's content, with the context view its action mode shows in.
 * While deferActionModeDestroy is set (the bar is hiding) a finished action mode is destroyed only
 * when the hide ends.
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

    /** Shows the context view for a mode, and hides it when the mode ends. */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
