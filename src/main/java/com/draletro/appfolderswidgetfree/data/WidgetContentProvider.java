/*
 * Serves one SQLite table through the content resolver. Every operation takes its table from
 * table() and its row filter from selection and selectionArgs, so a subclass overriding table()
 * and contentUri() gets the same behaviour on another table. A uri with two path segments, the
 * table and an id, is narrowed to that _id, with the id bound as the first argument. Each write
 * notifies observers of the given uri, and each query cursor watches that uri.
 */
package com.draletro.appfolderswidgetfree.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.widget.WidgetDatabaseHelper;

/**
 * The WidgetMaster table of WidgetDatabaseHelper: CONTENT_URI is the whole table and
 * CONTENT_URI/<id> the row with that _id. QuoteContentProvider serves QuoteMaster the same way.
 */
public class WidgetContentProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.draletro.appfolderswidgetfree.widgets/WidgetMaster");

    public WidgetDatabaseHelper databaseHelper;

    public String table() {
        return "WidgetMaster";
    }

    public Uri contentUri() {
        return CONTENT_URI;
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new WidgetDatabaseHelper(getContext());
        return true;
    }

    /** Narrows the selection to one row when the uri names an id; the id goes in as a parameter. */
    public String selection(Uri uri, String selection) {
        // For example .../WidgetMaster/5 with "widgetId = ?" becomes "_id = ? AND (widgetId = ?)".
        // The caller's text stays in brackets, so an OR inside it cannot widen the id match.
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    public String[] selectionArgs(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        // The id goes first to fill the leading placeholder: args {"4"} become {"5", "4"}, and a
        // null array becomes just {"5"}.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        // The segment is bound as a value, not spliced into SQL, so a segment such as "0 OR 1=1"
        // simply matches no _id.
        args[0] = uri.getLastPathSegment();
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(table(), projection, selection(uri, selection),
                selectionArgs(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Two path segments mean one row and get the item type; the bare table uri gets the
        // directory type.
        String kind = uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return kind + "vnd.com.draletro.appfolderswidgetfree." + table();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = databaseHelper.getWritableDatabase().insert(table(), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // Built from contentUri() rather than the given uri, so the result is the table uri plus
        // the new rowid.
        return ContentUris.withAppendedId(contentUri(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = databaseHelper.getWritableDatabase().update(table(), values, selection(uri, selection),
                selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = databaseHelper.getWritableDatabase().delete(table(), selection(uri, selection),
                selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
