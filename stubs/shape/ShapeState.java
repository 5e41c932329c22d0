// Stand-in for Material Components' MaterialShapeDrawableState.
package shape;

import android.content.res.ColorStateList;

/**
 * Unlike Material Components' MaterialShapeDrawableState, this is not a ConstantState; the
 * drawable supplies one.
 */
public class ShapeState {
    public ShapeModel shapeModel;
    public ColorStateList tint;
    public ColorStateList strokeColor;
    public float strokeWidth;
    public int alpha = 255;
    public boolean elevationOverlay;

    public ShapeState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    public ShapeState(ShapeState other) {
        shapeModel = other.shapeModel;
        tint = other.tint;
        strokeColor = other.strokeColor;
        strokeWidth = other.strokeWidth;
        alpha = other.alpha;
        elevationOverlay = other.elevationOverlay;
    }
}
