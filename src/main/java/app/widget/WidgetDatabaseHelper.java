/*
 * Opens the SQLite database WidgetsDB at version 1 and creates the WidgetMaster and QuoteMaster
 * tables the first time the database is created. The two column arrays are the projections that
 * WidgetRecord and QuoteRecord query with, and each lists exactly the columns of its table.
 */
package app.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WidgetDatabaseHelper extends SQLiteOpenHelper {
    public static final String[] WIDGET_COLUMNS = {"_id", "widgetId", "description", "flag", "createdon", "imagePath", "albumName", "albumUrl", "imageName", "textColor", "isBackTransparent", "textsize", "actionOnClick", "isNoAction", "currentQuoteId", "strokeColor"};

    public static final String[] QUOTE_COLUMNS = {"_id", "shortcutName", "description", "uniqueIdentifier", "language", "category", "stars", "flag", "recordid", "createdon"};

    public WidgetDatabaseHelper(Context context) {
        // Raising this version runs onUpgrade, whose empty body leaves both tables as they are.
        super(context, "WidgetsDB", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY makes _id the rowid alias, so SQLite assigns it when an insert
        // leaves it out; createdon is read back with getLong.
        db.execSQL("CREATE TABLE WidgetMaster(_id INTEGER PRIMARY KEY,albumName TEXT,widgetId INTEGER,imagePath TEXT,albumUrl TEXT,imageName TEXT,currentQuoteId INTEGER,description TEXT,textColor INTEGER,isBackTransparent INTEGER,textsize INTEGER,actionOnClick TEXT,isNoAction INTEGER,strokeColor INTEGER,createdon DATE,flag TEXT)");
        db.execSQL("CREATE TABLE QuoteMaster(_id INTEGER PRIMARY KEY,shortcutName TEXT,uniqueIdentifier TEXT,category TEXT,description TEXT,language TEXT,stars INTEGER,recordid INTEGER,createdon DATE,flag INTEGER)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
