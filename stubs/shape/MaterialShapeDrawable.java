// Stand-in for Material Components' MaterialShapeDrawable: a rounded shape with fill and stroke.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills with the tint list, or with colour 0 when it is null, whereas Material Components'
 * MaterialShapeDrawable keeps a separate fill colour and applies the tint as a colour filter;
 * initializeElevationOverlay here only sets a flag, where the real class reads the theme's
 * elevation overlay colours.
 */
public class MaterialShapeDrawable extends Drawable implements ShapeLayer {
    public final ShapeState drawableState;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Drawable.ConstantState constantState = new Drawable.ConstantState() {
        @Override
        public Drawable newDrawable() {
            return new MaterialShapeDrawable(new ShapeState(drawableState));
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    };

    public MaterialShapeDrawable(ShapeModel shapeModel) {
        this(new ShapeState(shapeModel));
    }

    public MaterialShapeDrawable(ShapeState state) {
        this.drawableState = state;
        strokePaint.setStyle(Paint.Style.STROKE);
        onStateChange(getState());
    }

    public void initializeElevationOverlay(Context context) {
        drawableState.elevationOverlay = true;
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        drawableState.shapeModel = shapeModel;
        invalidateSelf();
    }

    public void applyAlpha(int alpha) {
        setAlpha(alpha);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tint = tint;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    /** Resolves the fill and stroke colours for the state; true when either changed. */
    @Override
    public boolean onStateChange(int[] state) {
        int fill = colorFor(drawableState.tint, state);
        int stroke = colorFor(drawableState.strokeColor, state);
        boolean changed = fill != fillPaint.getColor() || stroke != strokePaint.getColor();
        fillPaint.setColor(fill);
        strokePaint.setColor(stroke);
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    private static int colorFor(ColorStateList list, int[] state) {
        return list == null ? 0 : list.getColorForState(state, list.getDefaultColor());
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        float corner = drawableState.shapeModel == null ? 0 : drawableState.shapeModel.cornerSize;
        fillPaint.setAlpha(drawableState.alpha * fillPaint.getAlpha() / 255);
        canvas.drawRoundRect(rect, corner, corner, fillPaint);
        if (drawableState.strokeWidth > 0) {
            strokePaint.setStrokeWidth(drawableState.strokeWidth);
            rect.inset(drawableState.strokeWidth / 2, drawableState.strokeWidth / 2);
            canvas.drawRoundRect(rect, corner, corner, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return drawableState.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return constantState;
    }
}
