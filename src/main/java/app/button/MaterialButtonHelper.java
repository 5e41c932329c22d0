/*
 * Builds and maintains the layered background of a MaterialButton: a tinted, stroked main shape, a
 * surface shape that only draws a stroke, and a ripple. From API 21 the background is a
 * RippleDrawable whose content is an InsetDrawable around a LayerDrawable of [surface, main], with
 * a shape as the ripple mask. Below API 21 it is an InsetDrawable around a LayerDrawable of
 * [surface, main, tinted mask]. The caller sets the public style fields and then calls
 * rebuildBackground. The layer getters walk this exact nesting, so they return null until a
 * background has been built, and they must change whenever the layout changes. setShapeAppearance,
 * updateInsets and updateColors then change the layers in place or rebuild them.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.draletro.appfolderswidgetfree.R;

import drawable.DrawableTint;

import shape.MaterialShapeDrawable;
import shape.ShapeLayer;
import shape.ShapeModel;
import shape.ShapeState;

import ripple.RippleUtils;
import ripple.WrappedDrawableState;
import ripple.WrappedShapeDrawable;

import utils.AppUtils;

import viewcompat.ViewPadding;

public final class MaterialButtonHelper {
    /**
     * True from API 21, the level at which the RippleDrawable layout is used.
     */
    public static final boolean isLollipop;
    /**
     * True only on API 21 and 22, where a shape change rebuilds the whole background instead of
     * updating the layers in place.
     */
    public static final boolean isLollipopOnly;
    public int alpha;
    public ColorStateList backgroundTint;
    public LayerDrawable backgroundLayers;
    public final MaterialButton button;
    public int cornerRadius;
    /**
     * Default is false; no shown method in this file reads or writes this flag or the other two
     * flags that follow.
     */
    public boolean forceUpdate = false;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean isEnabledForUpdates = true;
    public boolean isPendingRebuild;
    /**
     * When true, shape and inset changes skip the full rebuild.
     */
    public boolean isSkipPadding = false;
    /**
     * Holds the shape that bounds the ripple from API 21, and the tinted wrapped shape drawn as
     * the top layer below API 21.
     */
    public Drawable rippleMask;
    public ColorStateList rippleColor;
    public ShapeModel shapeAppearance;
    public ColorStateList strokeTint;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise the stroke
     * color is 0.
     */
    public boolean useSurfaceColor = false;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        isLollipop = sdkInt >= 21;
        isLollipopOnly = sdkInt >= 21 && sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeModel;
    }

    public final ShapeLayer getForegroundLayer() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        // Needs at least two layers, because the wanted layer is never the first one.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // Below API 21 the stack has three layers and the mask is at index 2. A RippleDrawable
        // built with a mask has two layers, content then mask, so the mask is at index 1.
        if (this.backgroundLayers.getNumberOfLayers() > 2) {
            return (ShapeLayer) this.backgroundLayers.getDrawable(2);
        }
        return (ShapeLayer) this.backgroundLayers.getDrawable(1);
    }

    // The surface layer sits at index 0, the main shape at index 1
    public final MaterialShapeDrawable getLayer(boolean surface) {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // From API 21, layer 0 of the ripple is the InsetDrawable, and its inner LayerDrawable
        // holds the two shapes.
        if (isLollipop) {
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return (MaterialShapeDrawable) this.backgroundLayers.getDrawable(!surface ? 1 : 0);
    }

    public final void setShapeAppearance(ShapeModel shapeModel) {
        // The field is set first so that the rebuild below uses the new shape.
        this.shapeAppearance = shapeModel;
        if (!isLollipopOnly || this.isSkipPadding) {
            if (getLayer(false) != null) {
                getLayer(false).setShapeAppearanceModel(shapeModel);
            }
            if (getLayer(true) != null) {
                getLayer(true).setShapeAppearanceModel(shapeModel);
            }
            if (getForegroundLayer() != null) {
                getForegroundLayer().setShapeAppearanceModel(shapeModel);
                return;
            }
            return;
        }
        // Padding is saved before the rebuild and restored after it, because replacing a view's
        // background can reset its padding from the new drawable.
        int paddingStart = ViewPadding.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPadding.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        rebuildBackground();
        ViewPadding.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        int paddingStart = ViewPadding.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPadding.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so the padding can move by the difference; the new insets are
        // stored before the rebuild because rebuildBackground reads them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.isSkipPadding) {
            rebuildBackground();
        }
        // Shifts the padding by the change in inset. Example: top padding 10, old inset 6 and new
        // inset 4 give a top padding of 10 + 4 - 6 = 8. This shift happens even when the rebuild
        // is skipped.
        ViewPadding.setPaddingRelative(this.button, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void rebuildBackground() {
        Drawable background;
        // The main layer: filled with backgroundTint and stroked with strokeTint at strokeWidth.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        shapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableTint.setTintList(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableTint.setTintMode(shapeDrawable, mode);
        }
        float width = (float) this.strokeWidth;
        ColorStateList colorStateList = this.strokeTint;
        ShapeState shapeState = shapeDrawable.drawableState;
        shapeState.strokeWidth = width;
        shapeDrawable.invalidateSelf();
        // The state refresh runs only when the stroke color object changes; otherwise setting the
        // width and invalidating is enough.
        if (shapeState.strokeColor != colorStateList) {
            shapeState.strokeColor = colorStateList;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        // The surface layer has a fill tint of 0 and draws only a stroke of the same width, in
        // colorSurface or in color 0.
        MaterialShapeDrawable shapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        shapeDrawable2.setTint(0);
        float surfaceWidth = (float) this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? AppUtils.getThemeColor(this.button, R.attr.colorSurface) : 0;
        ShapeState shapeState2 = shapeDrawable2.drawableState;
        shapeState2.strokeWidth = surfaceWidth;
        shapeDrawable2.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        if (shapeState2.strokeColor != surfaceStrokeColor) {
            shapeState2.strokeColor = surfaceStrokeColor;
            shapeDrawable2.onStateChange(shapeDrawable2.getState());
        }
        if (isLollipop) {
            MaterialShapeDrawable shapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleMask = shapeDrawable3;
            DrawableTint.setTint(shapeDrawable3, Color.WHITE);
            // The mask is tinted opaque white so only its shape, not its color, limits the ripple;
            // the insets are applied inside the ripple around the two shape layers.
            background = new RippleDrawable(RippleUtils.sanitize(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            // A RippleDrawable is itself a LayerDrawable, so the ripple serves as backgroundLayers
            // here.
            this.backgroundLayers = (LayerDrawable) background;
        } else {
            // Below API 21 there is no RippleDrawable, so the wrapped shape tinted with the ripple
            // color is drawn as a top layer, and the insets wrap the whole stack.
            this.rippleMask = new WrappedShapeDrawable(new WrappedDrawableState(new MaterialShapeDrawable(this.shapeAppearance)));
            DrawableTint.setTintList(this.rippleMask, RippleUtils.sanitize(this.rippleColor));
            this.backgroundLayers = new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable, this.rippleMask});
            background = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // The background must be installed before the lookup below, which reads the new
        // backgroundLayers.
        this.button.setInternalBackground(background);
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            // Alpha and the button's current drawable state are applied to the fresh main layer so
            // that it matches the button right away.
            layer.applyAlpha(this.alpha);
            layer.setState(this.button.getDrawableState());
        }
    }

    public final void updateColors() {
        // Updates the stroke of the existing layers without rebuilding them, using the same rules
        // as rebuildBackground.
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            float width = (float) this.strokeWidth;
            ColorStateList colorStateList = this.strokeTint;
            ShapeState shapeState = layer.drawableState;
            shapeState.strokeWidth = width;
            layer.invalidateSelf();
            if (shapeState.strokeColor != colorStateList) {
                shapeState.strokeColor = colorStateList;
                layer.onStateChange(layer.getState());
            }
            // The surface stroke is refreshed only when the main layer also exists.
            if (layer2 != null) {
                float surfaceWidth = (float) this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? AppUtils.getThemeColor(this.button, R.attr.colorSurface) : 0;
                ShapeState shapeState2 = layer2.drawableState;
                shapeState2.strokeWidth = surfaceWidth;
                layer2.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                if (shapeState2.strokeColor != surfaceStrokeColor) {
                    shapeState2.strokeColor = surfaceStrokeColor;
                    layer2.onStateChange(layer2.getState());
                }
            }
        }
    }
}
