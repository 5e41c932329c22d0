/*
 * Starts a circular reveal the first time a kind-2 listener sees its view laid out, then detaches
 * itself. The reveal grows from the view's centre to a radius of its full diagonal.
 */
package com.draletro.appfolderswidgetfree.activities;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Layout listener; kind 2 reveals the zoom dialog in a circle on its first layout.
 */
public final class RevealLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;
    public Animator reveal;

    public RevealLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @TargetApi(21)
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Listeners of any other kind do nothing here and stay registered.
        if (kind != 2) {
            return;
        }
        // Removed before animating, so later layouts of the same view never restart the reveal.
        view.removeOnLayoutChangeListener(this);
        int width = right - left;
        int height = bottom - top;
        // For a 300 by 400 view the centre is (150, 200) and the end radius 500, well past the 250
        // from centre to corner, so the whole view ends up uncovered.
        reveal = ViewAnimationUtils.createCircularReveal(view, width / 2, height / 2, 0, (float) Math.hypot(width, height));
        reveal.start();
    }
}
