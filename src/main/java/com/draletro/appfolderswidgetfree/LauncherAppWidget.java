/*
 * Home-screen widget provider that draws each widget from its stored WidgetRecord and routes taps
 * on grid items. updateWidget picks the layout and header from the record, binds the grid to
 * LauncherWidgetService and installs a broadcast template aimed back at this class. onReceive
 * handles that broadcast by opening ZoomAppListActivity or launching the tapped package. onUpdate
 * and the update action both funnel into updateWidget, and onDeleted removes each removed widget's
 * record.
 */
package com.draletro.appfolderswidgetfree;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.draletro.appfolderswidgetfree.activities.ZoomAppListActivity;

import app.widget.WidgetRecord;

public class LauncherAppWidget extends AppWidgetProvider {
    /**
     * Rebuilds and pushes the whole RemoteViews for one widget id. With no stored record it uses
     * the six layout, hides the header and keeps the layout's own grid background.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        int layoutRes = R.layout.launcher_app_widget_six;
        int flags=0;
        WidgetRecord widgetRecord = WidgetRecord.loadByWidgetId(context,appWidgetId);
        if (widgetRecord != null){
            flags= widgetRecord.imageName;
            // albumName selects a layout from 4 to 12; any other value, e.g. 3 or 13, keeps
            // launcher_app_widget_six.
            switch (widgetRecord.albumName) {
                case 4: layoutRes=R.layout.launcher_app_widget_four;
                    break;
                case 5: layoutRes=R.layout.launcher_app_widget_five;
                    break;
                case 6: layoutRes=R.layout.launcher_app_widget_six;
                    break;
                case 7: layoutRes=R.layout.launcher_app_widget_seven;
                    break;
                case 8: layoutRes=R.layout.launcher_app_widget_eight;
                    break;
                case 9: layoutRes=R.layout.launcher_app_widget_nine;
                    break;
                case 10: layoutRes=R.layout.launcher_app_widget_ten;
                    break;
                case 11: layoutRes=R.layout.launcher_app_widget_eleven;
                    break;
                case 12: layoutRes=R.layout.launcher_app_widget_twel;
                    break;
            }
        }

        //Set the LauncherWidgetService intent to act as the adapter for the GridView
        Intent intent = new Intent(context,
                LauncherWidgetService.class);
        intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // When intents are compared, the extras are ignored, so we need to embed the extras into the data so that the extras will not be ignored.
        intent.setData(Uri.parse(
                intent.toUri(Intent.URI_INTENT_SCHEME)));


        RemoteViews rv = new RemoteViews(context.getPackageName(),layoutRes);
        if (widgetRecord!=null){
            // Only imageName 1 shows the header, titled with imagePath; other values hide it and
            // leave its click targets unset.
            if (flags == 1) {
                rv.setViewVisibility(R.id.viewHeader,View.VISIBLE);
                rv.setTextViewText(R.id.txtWidgetHeader,widgetRecord.imagePath);
                Intent ik = new Intent(context, LauncherAppWidgetConfigureActivity.class);
                ik.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
                // The widget id is the request code, so each widget gets its own configure
                // PendingIntent; intents differing only in extras would otherwise share one.
                PendingIntent pi = PendingIntent.getActivity(context,appWidgetId, ik,PendingIntent.FLAG_IMMUTABLE);
                rv.setOnClickPendingIntent(R.id.txtWidgetHeader,pi);
                rv.setOnClickPendingIntent(R.id.imgRight,pi);
                // The empty view opens configuration too, so an empty grid still offers a way in.
                rv.setOnClickPendingIntent(R.id.empty_view,pi);
            } else {
                rv.setViewVisibility(R.id.viewHeader,View.GONE);
            }
            // strokeColor becomes the grid's background color through its setBackgroundColor
            // method.
            rv.setInt(R.id.grid_view,"setBackgroundColor",widgetRecord.strokeColor);
        } else {
            rv.setViewVisibility(R.id.viewHeader,View.GONE);
        }
        // Set up the RemoteViews object to use a RemoteViews adapter.
        // This adapter connects
        // to a RemoteViewsService  through the specified intent.
        // This is how you populate the data.
        rv.setRemoteAdapter(R.id.grid_view, intent);
        // The empty view is displayed when the collection
        // has no items. It should be in the same layout used
        // to instantiate the RemoteViews object above.
        rv.setEmptyView(R.id.grid_view,R.id.empty_view);

        // Template for grid-item taps. The action must match the check in onReceive, or taps fall
        // through to the generic update branch.
        Intent toastIntent = new Intent(context, LauncherAppWidget.class);
        toastIntent.setAction("com.draletro.appfolderswidgetfree.TOAST_ACTION");
        toastIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(
                intent.toUri(Intent.URI_INTENT_SCHEME)));

        // FLAG_MUTABLE lets each item's fill-in intent merge its own extras, which onReceive
        // reads, into this template when tapped.
        final PendingIntent toastPendingIntent = PendingIntent.getBroadcast(context, 0, toastIntent,
                PendingIntent.FLAG_MUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.grid_view, toastPendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is drawn independently; an empty array does nothing before the base call.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Drops the stored configuration so no record outlives its widget.
            WidgetRecord.deleteByWidgetId(context, appWidgetId);
        }
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }


    @Override
    public final void onReceive(Context context, Intent intent) {

        AppWidgetManager.getInstance(context);

        // Item tap. The widget is looked up by the language extra, not EXTRA_APPWIDGET_ID, and the
        // target package comes from DOMAIN_NAME.
        if (intent.getAction().equals("com.draletro.appfolderswidgetfree.TOAST_ACTION")) {
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    0);
            final int viewIndex = intent.getIntExtra("com.draletro.appfolderswidgetfree.EXTRA_ITEM", 0);
            int res_id = intent.getIntExtra("language",0);
            String value = intent.getStringExtra("com.draletro.appfolderswidgetfree.DOMAIN_NAME");

            WidgetRecord temp_widget = WidgetRecord.loadByWidgetId(context,res_id);
            if (temp_widget != null){
                // A currentQuoteId of 1 opens the zoomed app list at the tapped position instead
                // of launching the app.
                if (temp_widget.currentQuoteId==1) {
                    Intent zoomIntent = new Intent(context, ZoomAppListActivity.class);
                    Bundle b1 = new Bundle();
                    b1.putInt("argPosition", viewIndex);
                    b1.putInt("language", res_id);
                    b1.putString("argDomain", value);
                    zoomIntent.putExtras(b1);
                    // NEW_TASK is required because the activity starts from a receiver context,
                    // not from an activity.
                    zoomIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    zoomIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(zoomIntent);
                } else {
                    PackageManager manager = context.getPackageManager();
                    // getLaunchIntentForPackage returns null for a missing package or one without
                    // a launcher entry. The resulting NullPointerException, like any start
                    // failure, lands in the catch, which opens this app instead.
                    try {
                        Intent appIntent = manager.getLaunchIntentForPackage(value);

                        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(appIntent);
                    } catch (Exception e) {
                        Intent launchIntent = manager.getLaunchIntentForPackage(context.getPackageName());
                        context.startActivity(launchIntent);
                    }
                }
            } else {

                // Without a stored record the tap always launches the package, with the same
                // fallback to this app.
                PackageManager manager = context.getPackageManager();
                try {
                    Intent appIntent = manager.getLaunchIntentForPackage(value);

                    appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(appIntent);
                } catch (Exception e) {
                    Intent launchIntent = manager.getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(launchIntent);
                }
            }
        } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            if (intent.getExtras() != null) {
                int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

                if (ids != null && ids.length > 0) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    for (int i = 0; i < ids.length; i++) {
                        updateWidget(context, appWidgetManager, ids[i]);
                    }
                }
            }
        } else {
            // Any other action redraws the widget named by EXTRA_APPWIDGET_ID, or id 0 when that
            // extra is absent.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        // Passing every intent to the base class keeps its standard dispatch to onUpdate,
        // onDeleted, onEnabled and onDisabled.
        super.onReceive(context, intent);
    }


}
