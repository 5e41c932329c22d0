package ripple;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import shape.ShapeLayer;
import shape.ShapeModel;

/**
 * Draws the shape that its WrappedDrawableState holds; a copy made from the state gets a shape of
 * its own.
 */
public final class WrappedShapeDrawable extends DrawableWrapper implements ShapeLayer {
    public final WrappedDrawableState state;

    public WrappedShapeDrawable(WrappedDrawableState state) {
        super(state.drawable);
        this.state = state;
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        state.drawable.setShapeAppearanceModel(shapeModel);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        if (!state.mutated) {
            state.mutated = true;
        }
        return this;
    }
}
