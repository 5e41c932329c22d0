/*
 * Text view whose constructor applies a font fetched by file name from TypefaceCache. Because this
 * runs after the attributes are processed, it takes precedence over them.
 */
package com.draletro.appfolderswidgetfree;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.selection.TypefaceCache;

import androidx.appcompat.widget.AppCompatTextView;

public class CaviarFontTextView extends AppCompatTextView {
    public CaviarFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeFace = TypefaceCache.loadTypeface(context, "caviar_dreams_bold.ttf");
        setTypeface(typeFace);
    }
}
