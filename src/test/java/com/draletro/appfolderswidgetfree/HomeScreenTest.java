/*
 * Robolectric tests for the launcher screen: first-launch help, billing and ad setup, the cards,
 * the rating prompt schedule, the feedback mail and the paid-app link. State is shared through
 * mainApplication.prefs, which tests write before start() to choose a path (pro allowed, help
 * shown, rate counter, rated, never) and read afterwards. Launched activities are observed through
 * the application shadow's queue of started intents, which next() reads one at a time, and dialogs
 * through ShadowAlertDialog.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.draletro.appfolderswidgetfree.activities.HelpActivity;
import com.draletro.appfolderswidgetfree.activities.MainActivity;
import com.draletro.appfolderswidgetfree.activities.WidgetListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import k1.r_2;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Launches MainActivity with an explicit MAIN/LAUNCHER intent, as a launcher tap would send.
     */
    static MainActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.draletro.appfolderswidgetfree", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Removes and returns the oldest unread started intent, or null once none is left, so each
     * call consumes one launch.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsHelpSetsUpBillingAndAdsAndCardsWork() {
        MainActivity home = start();
        // A first start opens help once; the following null shows no other activity was launched.
        assertEquals(HelpActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        // The counter went from its default 0 to 1 on this first launch.
        assertEquals(1, mainApplication.prefs.getInt("rateCounter", 0));
        // No store service: setup ends unavailable through the setup listener.
        assertEquals(0, home.billingClient.i);
        assertEquals(r_2.c, home.billingClient.n.failures.get(0).result);
        assertEquals(41, home.billingClient.n.failures.get(0).reason);
        // The purchase listener logs the unavailable-service response under its own tag.
        assertTrue(ShadowLog.getLogsForTag("PurchaseListener").get(0).msg.contains("3 Billing service unavailable"));
        // The ad result arrives through main-looper work, so the looper is idled before the
        // helper's last event is read.
        ShadowLooper.idleMainLooper();
        assertEquals("failure: No ad network in this stand-in", home.helper.lastEvent);
        assertEquals(View.VISIBLE, home.paidAppView.getVisibility());

        home.findViewById(R.id.viewConfigureWidgets).performClick();
        assertEquals(WidgetListActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.viewHelp).performClick();
        assertEquals(HelpActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void paidAppHidesSalesAndUnlockAndSkipsBilling() {
        // With pro allowed and help already shown, both sales and unlock cards are hidden, no
        // billing client is created and nothing is launched.
        mainApplication.prefs.edit().putBoolean("isProAllowed", true).putBoolean("isHelpShown", true).commit();
        MainActivity home = start();
        assertEquals(View.GONE, home.paidAppView.getVisibility());
        assertEquals(View.GONE, home.unlockView.getVisibility());
        assertNull(home.billingClient);
        assertNull(next());
    }

    /**
     * Clears the dialog shadow before launching, so a null result means this start showed no
     * dialog rather than missing a leftover one.
     */
    static AlertDialog startAndRate() {
        ShadowAlertDialog.reset();
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles the main looper after the click so work posted by the button handler has run before
     * any assertion.
     */
    static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rateDialogAtStartsFourSevenTenUntilRatedOrNever() {
        // Across ten launches the prompt appears only at starts 4, 7 and 10, every third start
        // after the third, while Later keeps it scheduled.
        for (int i = 1; i <= 10; i++) {
            AlertDialog rate = startAndRate();
            assertEquals("start " + i, i == 4 || i == 7 || i == 10, rate != null);
            if (rate != null) {
                assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
                tap(rate, AlertDialog.BUTTON_NEUTRAL); // Later
            }
        }
        // A counter of 3 makes the next launch the prompting fourth, where Never is tapped; the
        // four launches after it reach the seventh, which would prompt, yet show nothing.
        mainApplication.prefs.edit().putInt("rateCounter", 3).commit();
        tap(startAndRate(), AlertDialog.BUTTON_NEGATIVE); // Never
        for (int i = 1; i <= 4; i++) {
            assertNull(startAndRate());
        }

        // Rate: opens this app's store page and never asks again.
        mainApplication.prefs.edit().putBoolean("neverSelected", false).putInt("rateCounter", 3).commit();
        // Clearing neverSelected and resetting the counter to 3 makes this launch prompt again,
        // now answered with Rate.
        tap(startAndRate(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(mainApplication.prefs.getBoolean("rated", false));
        // The store details intent is built from this package's name.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        // Even a fourth start, which would normally prompt, stays silent once rated.
        mainApplication.prefs.edit().putInt("rateCounter", 3).commit();
        assertNull(startAndRate());
    }

    @Test
    public void emailUsOpensChooserWithDeviceDetails() {
        // Tapping the card wraps the ACTION_SEND mail intent in a chooser; the inner intent is
        // read back from EXTRA_INTENT.
        start().findViewById(R.id.viewEmailUs).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Query from app:com.draletro.appfolderswidgetfree", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is matched by substring and passed as the failure message, so a mismatch prints
        // the actual text.
        assertTrue(text, text.contains("App Version: 1.0\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL));
    }

    @Test
    public void paidAppsCardOpensStoreOrWebPageWithoutStoreApp() {
        MainActivity home = start();
        home.findViewById(R.id.viewPaidAppSales).performClick();
        assertEquals("market://details?id=com.draletro.paidappssalespro", next().getDataString());

        // No store app: the web page opens.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.draletro.paidappssalespro";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        home.findViewById(R.id.viewPaidAppSales).performClick();
        assertEquals(web, next().getDataString());
    }
}
