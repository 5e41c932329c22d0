package com.draletro.appfolderswidgetfree.data;

import android.net.Uri;

/**
 * The QuoteMaster table: the apps chosen for each widget record.
 */
public class QuoteContentProvider extends WidgetContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.draletro.appfolderswidgetfree.quotes/QuoteMaster");

    @Override
    public String table() {
        return "QuoteMaster";
    }

    @Override
    public Uri contentUri() {
        return CONTENT_URI;
    }
}
