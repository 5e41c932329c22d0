/*
 * Loads the QuoteMaster rows for one recordid through the quote content provider, newest _id
 * first, keeping only each row's _id and language in a QuoteRecord; the other columns are read and
 * dropped. A null or empty cursor yields an empty list, never null.
 */
package app.widget;

import android.content.Context;
import android.database.Cursor;

import com.draletro.appfolderswidgetfree.data.QuoteContentProvider;

import java.util.ArrayList;

public final class QuoteRecord {
    public int rowId;
    public String language;

    public static ArrayList<QuoteRecord> getQuotesForRecord(Context context, int recordId) {
        QuoteRecord quoteRecord;
        ArrayList<QuoteRecord> arrayList = new ArrayList<>();
        // Every column read below must be in QUOTE_COLUMNS, since getColumnIndex returns -1 for
        // one outside the projection and reading index -1 throws.
        Cursor query = context.getContentResolver().query(QuoteContentProvider.CONTENT_URI, WidgetDatabaseHelper.QUOTE_COLUMNS, "recordid = ?", new String[]{String.valueOf(recordId)}, "_id DESC ");
        if (query != null && query.getCount() > 0 && query.moveToFirst()) {
            do {
                quoteRecord = new QuoteRecord();
                quoteRecord.rowId = query.getInt(query.getColumnIndex("_id"));
                query.getString(query.getColumnIndex("uniqueIdentifier"));
                query.getString(query.getColumnIndex("category"));
                query.getString(query.getColumnIndex("description"));
                quoteRecord.language = query.getString(query.getColumnIndex("language"));
                query.getString(query.getColumnIndex("shortcutName"));
                query.getInt(query.getColumnIndex("recordid"));
                arrayList.add(quoteRecord);
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }
}
