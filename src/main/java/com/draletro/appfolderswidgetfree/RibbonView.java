/*
 * Draws a text view on a ribbon-shaped background: a filled rectangle with a V-shaped notch cut
 * into one end, an optional outline, and the text shifted past the notch. onMeasure enlarges the
 * measured size by a ribbon width, which is a fraction of the text width, plus a 20-pixel margin.
 * onDraw rebuilds the fill and stroke paths from that size on each draw. Colors, stroke width,
 * ratio and side are read from XML attributes in the constructor, and setGravity switches the side
 * at runtime.
 */
package com.draletro.appfolderswidgetfree;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.selection.Side;
import app.selection.ThemeAttrs;
import app.selection.TypefaceCache;

public class RibbonView extends AppCompatTextView {
    /**
     * Set in onMeasure to the measured text width divided by ribbonRatio. Both the notch depth and
     * the text shift use it.
     */
    public int ribbonWidth;
    public int fillColor;
    public int strokeWidth;
    /**
     * Half the stroke width, which keeps the outline, centered on its path, inside the shape.
     * onMeasure recomputes it because strokeWidth is still 0 when the constructor first sets it.
     */
    public int strokeInset;
    public int strokeColor;
    public Side gravity = Side.RIGHT;
    public int ribbonRatio;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path fillPath = new Path();
    public final Path strokePath = new Path();

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeInset = strokeWidth / 2;
        fillColor = 0xffff0000;
        strokeColor = 0xffffff00;
        ribbonRatio = 10;

        if (attrs != null) {
            // The indices read below are positions in ThemeAttrs.themeAttrs: 0 ratio, 1 fill
            // color, 2 side, 3 stroke color, 4 stroke width.
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, ThemeAttrs.themeAttrs, 0, 0);
            // Sets our view's features according to parsed XML attributes
            try {
                fillColor = a.getColor(1, 0xffff0000);
                strokeColor = a.getColor(3, 0xffffff00);
                strokeWidth = a.getDimensionPixelSize(4, 0);
                ribbonRatio = a.getInt(0, 10);
                // A side value of 0 selects LEFT, and any other value selects RIGHT.
                int side = a.getInt(2, 0);
                gravity = (side == 0) ? Side.LEFT : Side.RIGHT;
                // Paint colors and styles are set only here, so a view built without attributes
                // draws with the Paint defaults.
                fillPaint.setColor(fillColor);
                fillPaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
            } finally {
                // The finally block recycles the TypedArray even if a lookup throws.
                a.recycle();
            }
        }
        Typeface menuFont = TypefaceCache.loadTypeface(context, "antonio_regular.ttf");
        setTypeface(menuFont);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // For LEFT, the canvas shifts left by the 20-pixel margin plus the ribbon width.
        if (gravity == Side.LEFT)
            canvas.translate(-(20 + ribbonWidth), 0);

        // Example with width 240, height 60 and ribbonWidth 20: for RIGHT the points are (0,0),
        // (240,0), (240,60), (0,60) and (20,30), a notch at the left edge. For LEFT, (220,30) is
        // added after (240,0) instead, a notch at the right edge.
        fillPath.reset();
        fillPath.moveTo(0, 0);
        fillPath.lineTo(width, 0);
        if (gravity != Side.RIGHT)
            fillPath.lineTo(width - ribbonWidth, height / 2);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        if (gravity != Side.LEFT)
            fillPath.lineTo(ribbonWidth, height / 2);
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);

        strokePath.reset();
        // Same outline moved inward by strokeInset on every side.
        strokePath.moveTo(strokeInset, strokeInset);
        strokePath.lineTo(width - strokeInset, strokeInset);
        if (gravity != Side.RIGHT)
            strokePath.lineTo(width - ribbonWidth - strokeInset, height / 2);
        strokePath.lineTo(width - strokeInset, height - strokeInset);
        strokePath.lineTo(strokeInset, height - strokeInset);
        if (gravity != Side.LEFT)
            strokePath.lineTo(ribbonWidth + strokeInset, height / 2);
        strokePath.close();

        // A stroke width of 0 draws no outline.
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath, strokePaint);
        }
        // Shifts the text right by the notch depth so that it starts past the notch.
        canvas.translate(ribbonWidth, 0);
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ribbonRatio must not be 0, because integer division by zero throws. Example: a width of
        // 200 with ratio 10 gives ribbonWidth 20, so the view measures 240 wide and 20 taller than
        // the text.
        this.ribbonWidth = getMeasuredWidth() / ribbonRatio;
        strokeInset = strokeWidth / 2;
        setMeasuredDimension(getMeasuredWidth() + ribbonWidth + 20,
                getMeasuredHeight() + 20);
    }

    /**
     * Only redraws; the measured size does not depend on the side, so no relayout is needed.
     */
    public void setGravity(Side side) {
        gravity = side;
        invalidate();
    }


}
