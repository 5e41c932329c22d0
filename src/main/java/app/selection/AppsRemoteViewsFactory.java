/*
 * Supplies a home-screen widget's collection view with one grid cell per chosen app.
 * onDataSetChanged runs an AppListLoader on its own thread and waits for it, and the loader is
 * given this factory to fill appNames and count. The host then reads getCount and calls getViewAt
 * for each position. getViewAt draws the package's icon into a bitmap, sets the app's label and
 * attaches a fill-in intent carrying the position, the widget id and the package name.
 */
package app.selection;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.draletro.appfolderswidgetfree.R;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * Items of one widget's grid: the apps AppListLoader finds for the widget, each with its icon and
 * name, and a fill-in intent for LauncherAppWidget.onReceive.
 */
public class AppsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final int widgetId;
    public List<String> appNames = new ArrayList<>();
    /**
     * getCount returns this as is, so it must not exceed appNames.size(), because getViewAt
     * indexes that list directly.
     */
    public int count;

    public AppsRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // Falls back to INVALID_APPWIDGET_ID when the intent carries no widget id.
        this.widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        AppListLoader loader = new AppListLoader(this);
        loader.start();
        try {
            // Joining blocks this callback until the loader ends, so getCount and getViewAt never
            // read a half-filled list. On interrupt the flag is restored and whatever the loader
            // has set so far is used.
            loader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        String packageName = appNames.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_grid_item);
        Drawable icon = AppUtils.getAppIcon(context, packageName);
        // The square side is the icon's intrinsic width clamped to 1..192. A 48 px icon stays 48,
        // a 512 px one becomes 192, and a drawable reporting -1 becomes 1, so createBitmap always
        // gets a positive size.
        int size = Math.max(1, Math.min(icon.getIntrinsicWidth(), 192));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        views.setImageViewBitmap(R.id.imgAppIcon, bitmap);
        views.setTextViewText(R.id.txtAppName, AppUtils.getAppName(context, packageName));
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("com.draletro.appfolderswidgetfree.EXTRA_ITEM", position);
        // The widget id travels under the key "language", so the receiver must read that same key.
        fillInIntent.putExtra("language", widgetId);
        fillInIntent.putExtra("com.draletro.appfolderswidgetfree.DOMAIN_NAME", packageName);
        // The host merges these extras into the grid's template pending intent, so a tap on this
        // cell delivers all three.
        views.setOnClickFillInIntent(R.id.viewGridItem, fillInIntent);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
