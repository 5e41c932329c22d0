/*
 * Constant state for a WrappedShapeDrawable. newDrawable copies this state, and the copy builds a
 * fresh MaterialShapeDrawable from the wrapped one's constantState while keeping the mutated flag.
 */
package ripple;

import android.graphics.drawable.Drawable;

import shape.MaterialShapeDrawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public final MaterialShapeDrawable drawable;
    public boolean mutated;

    public WrappedDrawableState(MaterialShapeDrawable wrappedDrawable) {
        this.drawable = wrappedDrawable;
        this.mutated = false;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero, so no configuration change marks drawables from this state for reload.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new WrappedShapeDrawable(new WrappedDrawableState(this));
    }

    public WrappedDrawableState(WrappedDrawableState copy) {
        drawable = (MaterialShapeDrawable) copy.drawable.constantState.newDrawable();
        mutated = copy.mutated;
    }
}
