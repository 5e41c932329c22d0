package com.draletro.appfolderswidgetfree;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.selection.TypefaceCache;

import views.StyledTextView;

public class BoldFontTextView extends StyledTextView {
    public BoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this typeface replaces any typeface applied from the XML attributes.
        Typeface typeFace = TypefaceCache.loadTypeface(context, "antonio_bold.ttf");
        setTypeface(typeFace);
    }
}
