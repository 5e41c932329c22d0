/*
 * Maps WidgetMaster rows, read through the widget content provider, onto WidgetRecord fields, and
 * deletes, loads or updates them. deleteByWidgetId reads every row for a widget id, closes the
 * cursor, then deletes each row by its _id. loadByWidgetId builds one record from the first
 * matching row or returns null when none matches. updateById writes the given values to the row
 * URI ending in the id.
 */
package app.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.appfolderswidgetfree.data.WidgetContentProvider;

import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetRecord {
    public long createdOn;
    public String imagePath;

    public int albumName;
    public int imageName;
    public int currentQuoteId;
    public int textColor;
    public int isBackTransparent;
    public int textSize;
    public String actionOnClick;
    public int isNoAction;
    public int strokeColor;
    /**
     * rowId and widgetId start at -1, and description and flag at empty strings, until filled from
     * a cursor.
     */
    public int rowId = -1;
    public String description = "";
    public String flag = "";
    public int widgetId = -1;

    public static void deleteByWidgetId(Context context, int widgetId) {
        WidgetRecord widgetRecord;
        ArrayList arrayList = new ArrayList();
        // Rows come newest _id first; for widget id 7 with rows _id 12 and 9, the loop below
        // deletes "_id=12" and then "_id=9".
        Cursor query = context.getContentResolver().query(WidgetContentProvider.CONTENT_URI, WidgetDatabaseHelper.WIDGET_COLUMNS, "widgetId = ? ", new String[]{String.valueOf(widgetId)}, "_id DESC ");
        if (query != null && query.getCount() > 0 && query.moveToFirst()) {
            do {
                widgetRecord = new WidgetRecord();
                // Each column read must be in WIDGET_COLUMNS, since getColumnIndex gives -1 for a
                // column outside the projection and reading -1 throws; loadByWidgetId relies on
                // the same rule.
                widgetRecord.rowId = query.getInt(query.getColumnIndex("_id"));
                widgetRecord.createdOn = query.getLong(query.getColumnIndex("createdon"));
                widgetRecord.widgetId = query.getInt(query.getColumnIndex("widgetId"));
                widgetRecord.description = query.getString(query.getColumnIndex("description"));
                widgetRecord.flag = query.getString(query.getColumnIndex("flag"));
                widgetRecord.albumName = query.getInt(query.getColumnIndex("albumName"));
                widgetRecord.currentQuoteId = query.getInt(query.getColumnIndex("currentQuoteId"));
                widgetRecord.imageName = query.getInt(query.getColumnIndex("imageName"));
                widgetRecord.imagePath = query.getString(query.getColumnIndex("imagePath"));
                query.getInt(query.getColumnIndex("albumUrl"));
                widgetRecord.actionOnClick = query.getString(query.getColumnIndex("actionOnClick"));
                widgetRecord.textColor = query.getInt(query.getColumnIndex("textColor"));
                widgetRecord.isBackTransparent = query.getInt(query.getColumnIndex("isBackTransparent"));
                widgetRecord.isNoAction = query.getInt(query.getColumnIndex("isNoAction"));
                widgetRecord.textSize = query.getInt(query.getColumnIndex("textsize"));
                widgetRecord.strokeColor = query.getInt(query.getColumnIndex("strokeColor"));
                arrayList.add(widgetRecord);
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        // The cursor is already closed when the first delete runs; each row is removed by its own
        // provider call, and no matching rows means no deletes.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            context.getContentResolver().delete(WidgetContentProvider.CONTENT_URI, "_id=" + ((WidgetRecord) it.next()).rowId, null);
        }
    }

    public static WidgetRecord loadByWidgetId(Context context, int widgetId) {
        WidgetRecord widgetRecord = null;
        // No sort order is passed, so when several rows share the widget id this query does not
        // fix which one loads.
        Cursor query = context.getContentResolver().query(WidgetContentProvider.CONTENT_URI, WidgetDatabaseHelper.WIDGET_COLUMNS, "widgetId = ? ", new String[]{String.valueOf(widgetId)}, null);
        if (query != null && query.getCount() > 0) {
            // getCount() above is positive, so moveToFirst() lands on a row and its result can be
            // ignored.
            query.moveToFirst();
            widgetRecord = new WidgetRecord();
            widgetRecord.rowId = query.getInt(query.getColumnIndex("_id"));
            widgetRecord.createdOn = query.getLong(query.getColumnIndex("createdon"));
            widgetRecord.widgetId = query.getInt(query.getColumnIndex("widgetId"));
            widgetRecord.description = query.getString(query.getColumnIndex("description"));
            widgetRecord.flag = query.getString(query.getColumnIndex("flag"));
            widgetRecord.albumName = query.getInt(query.getColumnIndex("albumName"));
            widgetRecord.currentQuoteId = query.getInt(query.getColumnIndex("currentQuoteId"));
            widgetRecord.imageName = query.getInt(query.getColumnIndex("imageName"));
            widgetRecord.imagePath = query.getString(query.getColumnIndex("imagePath"));
            query.getInt(query.getColumnIndex("albumUrl"));
            widgetRecord.actionOnClick = query.getString(query.getColumnIndex("actionOnClick"));
            widgetRecord.textColor = query.getInt(query.getColumnIndex("textColor"));
            widgetRecord.isBackTransparent = query.getInt(query.getColumnIndex("isBackTransparent"));
            widgetRecord.isNoAction = query.getInt(query.getColumnIndex("isNoAction"));
            widgetRecord.textSize = query.getInt(query.getColumnIndex("textsize"));
            widgetRecord.strokeColor = query.getInt(query.getColumnIndex("strokeColor"));
        }
        // The cursor is closed here whether or not a row was found.
        if (query != null && !query.isClosed()) {
            query.close();
        }
        return widgetRecord;
    }

    public static void updateById(ContentValues contentValues, int id, Context context) {
        // The URI is CONTENT_URI, a slash and the id, so id 5 targets CONTENT_URI/5; no selection
        // is given, so the id in the URI is the only row filter passed.
        context.getContentResolver().update(Uri.parse(WidgetContentProvider.CONTENT_URI + "/" + id), contentValues, null, null);
    }
}
