/*
 * Drives the app picker dialog with Robolectric. open installs fake launchable packages, opens the
 * configure screen for a placed widget and taps manage apps. The tests then tap rows and the
 * add-all and remove-all buttons, checking each row's marker icon against the quote records saved
 * for the widget's row id.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.widget.QuoteRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppPickerTest {
    Activity screen;
    Dialog dialog;
    RecyclerView list;
    int row;

    void open(int apps) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each fake app gets the label "App i" and an activity with a MAIN/LAUNCHER filter, so it
        // counts as launchable.
        for (int i = 0; i < apps; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            pm.installPackage(info);
            ComponentName main = new ComponentName(info.packageName, "Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        LauncherAppWidgetConfigureActivity configure =
                ConfigureWidgetTest.open(WidgetListTest.place(LauncherAppWidget.class, false)).get();
        screen = configure;
        // chosen() reads the saved choices by this row id, not by the widget id.
        row = configure.widgetSettings.rowId;
        screen.findViewById(R.id.viewManageApps).performClick();
        dialog = ShadowDialog.getLatestDialog();
        list = dialog.findViewById(R.id.viewAppList);
        // Runs queued main-looper work so the list has its rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(String pkg) {
        // Searches only the child views present, so an app scrolled out of view returns null.
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            View view = list.rows.getChildAt(i);
            if (pkg.equals(((TextView) view.findViewById(R.id.txtAppDomainName)).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    int mark(String pkg) {
        // Returns the drawable resource the marker was created from: icn_visible for an unchosen
        // app, icn_hidden for a chosen one, as the tests assert.
        return shadowOf(((ImageView) row(pkg).findViewById(R.id.imgHideShow)).getDrawable()).getCreatedFromResId();
    }

    int chosen() {
        return QuoteRecord.getQuotesForRecord(screen, row).size();
    }

    void tapAndWait(int button) {
        dialog.findViewById(button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each time so
        // the background work's results reach the dialog.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the progress dialog is still showing after the wait.
        assertFalse(progress.isShowing());
    }

    @Test
    public void listsLaunchableAppsAndChoosesThem() {
        open(2);
        View app = row("com.example.app1");
        assertEquals("App 1", ((TextView) app.findViewById(R.id.txtAppName)).getText().toString());
        assertNotNull(((ImageView) app.findViewById(R.id.imgAppIcon)).getDrawable());
        assertEquals(R.drawable.icn_visible, mark("com.example.app1"));
        int apps = list.rows.getChildCount();

        // The first tap chooses app1 and saves it as the row's only choice; the second tap removes
        // it, leaving zero.
        row("com.example.app1").performClick();
        assertEquals(R.drawable.icn_hidden, mark("com.example.app1"));
        assertEquals(R.drawable.icn_visible, mark("com.example.app0"));
        assertEquals("com.example.app1", QuoteRecord.getQuotesForRecord(screen, row).get(0).language);
        row("com.example.app1").performClick();
        assertEquals(R.drawable.icn_visible, mark("com.example.app1"));
        assertEquals(0, chosen());

        row("com.example.app0").performClick();
        tapAndWait(R.id.viewAddAll);
        // app0 was already chosen, so the count matching the row count shows add-all does not
        // store it twice.
        assertEquals(apps, chosen());
        assertEquals(R.drawable.icn_hidden, mark("com.example.app1"));
        tapAndWait(R.id.viewRemoveAll);
        assertEquals(0, chosen());
        assertEquals(R.drawable.icn_visible, mark("com.example.app0"));

        // Save closes the picker.
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTapKeepsTheListWhereItWas() {
        open(12);
        int top = list.rows.getChildAt(6).getTop();
        // Scrolls so row 6 is at the top; the tap on row 7 rebuilds the list, which must return to
        // the same offset.
        list.scrollTo(0, top);
        list.rows.getChildAt(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chosen());
        assertEquals(top, list.getScrollY());
    }
}
