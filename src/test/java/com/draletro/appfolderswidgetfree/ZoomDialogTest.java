/*
 * Checks the zoom screen that opens from a widget tap, using WidgetTest's helpers to install apps
 * and to place, show and tap a widget. shown reads packages back from the tags of each row's
 * children, in row order. One test checks the nine apps around the tapped item, and that a tap
 * launches that app and finishes the screen. The other covers a widget id with no record and a
 * chosen app that is not installed.
 */
package com.draletro.appfolderswidgetfree;

import static com.draletro.appfolderswidgetfree.WidgetTest.app;
import static com.draletro.appfolderswidgetfree.WidgetTest.install;
import static com.draletro.appfolderswidgetfree.WidgetTest.place;
import static com.draletro.appfolderswidgetfree.WidgetTest.show;
import static com.draletro.appfolderswidgetfree.WidgetTest.started;
import static com.draletro.appfolderswidgetfree.WidgetTest.tap;
import static com.draletro.appfolderswidgetfree.WidgetTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.draletro.appfolderswidgetfree.activities.ZoomAppListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ZoomDialogTest {
    static ZoomAppListActivity open(Intent intent) {
        return Robolectric.buildActivity(ZoomAppListActivity.class, intent).setup().get();
    }

    /** The packages the dialog shows, row by row. */
    static List<Object> shown(ZoomAppListActivity zoom) {
        List<Object> apps = new ArrayList<>();
        ViewGroup rows = zoom.recyclerView.rows;
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                // Each item view carries its package name as its tag.
                apps.add(row.getChildAt(i).getTag());
            }
        }
        return apps;
    }

    @Test
    public void showsNineAppsAroundTheTappedOneAndATapLaunchesIt() {
        String[] apps = new String[12];
        for (int i = 0; i < 12; i++) {
            // Chosen apps come back newest first, so the grid shows app00 to app11.
            apps[i] = String.format("com.app%02d", 11 - i);
        }
        install(apps);
        // Taps item 6, which is com.app06, in a six-column widget.
        ZoomAppListActivity zoom = open(tap(show(place(LauncherAppWidget.class, values("albumName", 6), apps)), 6));
        List<Object> expected = new ArrayList<>();
        // Nine apps, com.app02 to com.app10: four on each side of the tapped com.app06.
        for (int i = 2; i <= 10; i++) {
            expected.add(String.format("com.app%02d", i));
        }
        assertEquals(expected, shown(zoom));

        ((ViewGroup) zoom.recyclerView.rows.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("com.app06", started().getComponent().getPackageName());
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void withoutARecordShowsTheFirstNineOfAllAppsAndAnUnlaunchableAppOpensThisApp() {
        install("com.a1", "com.a2", "com.a3", "com.a4", "com.a5", "com.a6", "com.a7", "com.a8", "com.a9", "com.b1");
        // Widget id 99 has no record, so the screen falls back to all apps. With ten installed,
        // position 2 still shows the first nine.
        ZoomAppListActivity zoom = open(new Intent().putExtra("argPosition", 2).putExtra("language", 99));
        assertEquals(AppUtils.getAppPackages(app()).subList(0, 9), shown(zoom));

        zoom = open(tap(show(place(LauncherAppWidget.class, values("albumName", 6), "com.gone")), 0));
        // Only the one chosen app shows, even though it is not installed.
        assertEquals(Arrays.asList("com.gone"), shown(zoom));
        ((ViewGroup) zoom.recyclerView.rows.getChildAt(0)).getChildAt(0).performClick();
        // A tap on the app that is not installed opens this app instead.
        assertEquals(app().getPackageName(), started().getComponent().getPackageName());
        assertTrue(zoom.isFinishing());
    }
}
