/*
 * Drives the home-screen widgets end to end. It installs fake launchable apps, places widgets
 * through the shadow AppWidgetManager and stores their settings and chosen apps through the
 * content providers the configure screen uses. It then renders each widget as a host would,
 * filling the grid from LauncherWidgetService. Taps on the rendered grid or header become started
 * intents once the main looper is idled. Tests check columns, colours, header visibility, app
 * names and icons, what a tap opens, and how update and delete broadcasts act on the stored
 * record; ZoomDialogTest reuses these helpers.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.draletro.appfolderswidgetfree.activities.ZoomAppListActivity;
import com.draletro.appfolderswidgetfree.data.QuoteContentProvider;
import com.draletro.appfolderswidgetfree.data.WidgetContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import app.widget.WidgetRecord;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs launchable apps, each labelled with its package name's last part. */
    static void install(String... packages) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String p : packages) {
            ComponentName main = new ComponentName(p, p + ".Main");
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, launcher);
            // substring(4) drops the first four characters, so com.two is labelled two; a package
            // name shorter than four characters throws.
            pm.getInternalMutablePackageInfo(p).applicationInfo.nonLocalizedLabel = p.substring(4);
        }
    }

    /**
     * Builds values from alternating key and value arguments and stores every value as its
     * toString() text, so 4 becomes "4". An odd argument count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1].toString());
        }
        return values;
    }

    /**
     * Places a widget. With values it is set up on the configure screen: the values and the chosen
     * apps are stored through the providers as that screen does, then Add is tapped.
     */
    static int place(Class<? extends AppWidgetProvider> provider, ContentValues values, String... chosen) {
        // Robolectric sends APPWIDGET_ENABLED with no id; the app then updates widget 0, which
        // Android ignores but the shadow throws on.
        ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", true);
        int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(provider, R.layout.launcher_app_widget_six);
        if (values != null) {
            LauncherAppWidgetConfigureActivity setup = Robolectric.buildActivity(LauncherAppWidgetConfigureActivity.class,
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
            // rowId is the record the configure screen holds for this widget id; the values and
            // the chosen apps are tied to it.
            int row = setup.widgetSettings.rowId;
            WidgetRecord.updateById(values, row, setup);
            for (String p : chosen) {
                // Each chosen package becomes its own row, with language set to the package and
                // recordid set to the row. ZoomDialogTest notes that they come back newest first.
                app().getContentResolver().insert(QuoteContentProvider.CONTENT_URI, values("language", p, "recordid", row));
            }
            setup.findViewById(R.id.add_button).performClick();
        }
        return id;
    }

    /** The widget as its host shows it, the grid filled through LauncherWidgetService. */
    static View show(int id) {
        // The remote adapter of the host's view is not used; the grid is filled by hand below from
        // the service's own factory.
        View widget = shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id);
        RemoteViewsService.RemoteViewsFactory items = Robolectric.setupService(LauncherWidgetService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // onDataSetChanged runs before getCount and getViewAt, the order a host calls them in, so
        // the items are loaded first.
        items.onDataSetChanged();
        int count = items.getCount();
        grid(widget).setAdapter(new BaseAdapter() {
            public int getCount() {
                return count;
            }

            public Object getItem(int i) {
                return null;
            }

            public long getItemId(int i) {
                return i;
            }

            // Each item is built anew from the factory; the old view is never reused.
            public View getView(int i, View old, ViewGroup parent) {
                RemoteViews item = items.getViewAt(i);
                // As RemoteViewsService hands items to the host.
                item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return item.apply(app(), parent);
            }
        });
        // Measures and lays out at 1200 by 1200 pixels so the GridView creates its child views.
        // Without this layout, getChildAt would find no children.
        int size = View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY);
        widget.measure(size, size);
        widget.layout(0, 0, 1200, 1200);
        return widget;
    }

    static GridView grid(View widget) {
        return widget.findViewById(R.id.grid_view);
    }

    /**
     * Idling runs posted work, such as pending-intent starts, before the next started activity is
     * taken; the result is null if nothing started.
     */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps item i of a shown widget; gives the activity the tap started. */
    static Intent tap(View widget, int i) {
        // Clicks with position i and id i, which matches getItemId in show.
        grid(widget).performItemClick(grid(widget).getChildAt(i), i, i);
        return started();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetsOfBothSizesShowTheirSetUp() {
        install("com.one", "com.two");
        // The checks below show that albumName 4 gives four columns, imagePath is the header text
        // and strokeColor is the grid background. Only com.two is chosen, so the grid has one
        // item.
        int id = place(LauncherAppWidget.class, values("albumName", 4, "imagePath", "Games", "strokeColor", Color.RED), "com.two");
        View big = show(id);
        assertEquals(4, grid(big).getNumColumns());
        assertEquals(Color.RED, ((ColorDrawable) grid(big).getBackground()).getColor());
        assertEquals(View.VISIBLE, big.findViewById(R.id.viewHeader).getVisibility());
        assertEquals("Games", text(big, R.id.txtWidgetHeader));
        assertEquals(1, grid(big).getChildCount());
        assertEquals("two", text(grid(big).getChildAt(0), R.id.txtAppName));
        assertNotNull(((ImageView) grid(big).getChildAt(0).findViewById(R.id.imgAppIcon)).getDrawable());
        big.findViewById(R.id.txtWidgetHeader).performClick();
        Intent setup = started();
        assertEquals(LauncherAppWidgetConfigureActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(id, setup.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        // A widget that was never set up gets six columns, no header and three grid items.
        View small = show(place(LauncherAppWidget42.class, null));
        assertEquals(6, grid(small).getNumColumns());
        assertEquals(View.GONE, small.findViewById(R.id.viewHeader).getVisibility());
        assertEquals(3, grid(small).getChildCount());
    }

    @Test
    public void columnsOutsideFourToTwelveGiveSixAndLabelOffHidesTheHeader() {
        // Each pair is the stored albumName and the expected column count. 3 and 13 fall outside 4
        // to 12 and give 6, while 12 is kept; imageName 0 hides the header every time.
        for (int[] columns : new int[][]{{3, 6}, {13, 6}, {12, 12}}) {
            View widget = show(place(LauncherAppWidget42.class, values("albumName", columns[0], "imageName", 0)));
            assertEquals(columns[1], grid(widget).getNumColumns());
            assertEquals(View.GONE, widget.findViewById(R.id.viewHeader).getVisibility());
        }
    }

    @Test
    public void aTapZoomsOrLaunchesTheApp() {
        install("com.one", "com.two");
        int id = place(LauncherAppWidget.class, values("albumName", 6));
        // With no chosen apps, tapping item 1 opens the zoom screen with position 1 and the widget
        // id under the extra named language.
        Intent zoom = tap(show(id), 1);
        assertEquals(ZoomAppListActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(1, zoom.getIntExtra("argPosition", -1));
        assertEquals(id, zoom.getIntExtra("language", -1));

        // With currentQuoteId 0, a tap launches the chosen app directly instead of zooming.
        Intent launch = tap(show(place(LauncherAppWidget42.class, values("currentQuoteId", 0), "com.two")), 0);
        assertEquals("com.two", launch.getComponent().getPackageName());
    }

    @Test
    public void unlaunchableAppsUnsetWidgetsUpdatesAndDeletes() {
        install("com.one");
        // com.gone is chosen but never installed, so a tap opens this app's own package.
        Intent own = tap(show(place(LauncherAppWidget.class, values("currentQuoteId", 0), "com.gone")), 0);
        assertEquals(app().getPackageName(), own.getComponent().getPackageName());
        // An unset widget's item 1 launches the installed com.one.
        assertEquals("com.one", tap(show(place(LauncherAppWidget42.class, null)), 1).getComponent().getPackageName());

        int id = place(LauncherAppWidget42.class, values("imageName", 0));
        // The record is changed behind the widget, and an update broadcast for this id then
        // redraws it; imageName 1 shows the header.
        app().getContentResolver().update(WidgetContentProvider.CONTENT_URI, values("imageName", 1), "widgetId = ?", new String[]{"" + id});
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app(), LauncherAppWidget42.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id).findViewById(R.id.viewHeader).getVisibility());

        // A delete broadcast removes the stored record, so loading it by widget id gives null.
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app(), LauncherAppWidget42.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WidgetRecord.loadByWidgetId(app(), id));
    }
}
