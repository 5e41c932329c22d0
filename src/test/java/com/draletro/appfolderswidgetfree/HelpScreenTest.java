/*
 * Robolectric tests for the help screen: the toolbar's About, License and more-apps actions, the
 * close button's one-time rating prompt, and the toolbar's up button. Each test builds a fresh
 * HelpActivity through help(). menuWorks takes any screen with the toolbar, so the home screen
 * from HomeScreenTest.start() is held to the same menu expectations as the help screen.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.draletro.appfolderswidgetfree.activities.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and toolbar menu
     * exist before a test touches them.
     */
    static HelpActivity help() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    /**
     * Fires each menu item by id without opening the overflow, then checks the latest shown
     * dialog; the more-apps item is checked through the next started intent the application shadow
     * recorded instead of a dialog.
     */
    static void menuWorks(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle().toString());
        // Only the prefix is compared, so text after the version line can change without failing
        // this check.
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Apps Shortcuts Widget\nVersion 1.0"));
        toolbar.getMenu().performIdentifierAction(R.id.action_license, 0);
        assertEquals("License", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.action_moreapps, 0);
        assertEquals("market://search?q=pub:Draletro",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOnHomeAndHelp() {
        menuWorks(HomeScreenTest.start());
        menuWorks(help());
    }

    @Test
    public void closeAsksForRatingOnceThenCloses() {
        HelpActivity help = help();
        View close = help.findViewById(R.id.btnClose);
        close.performClick();
        assertEquals("Rate this app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The first click only shows the prompt and keeps the screen open; the second click then
        // finishes it.
        assertFalse(help.isFinishing());
        close.performClick();
        assertTrue(help.isFinishing());

        // With "rated" stored, a new help screen closes on the first click; resetting the dialog
        // shadow first lets the null check prove no new prompt appeared.
        mainApplication.prefs.edit().putBoolean("rated", true).commit();
        ShadowAlertDialog.reset();
        help = help();
        help.findViewById(R.id.btnClose).performClick();
        assertTrue(help.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void upArrowGoesBack() {
        HelpActivity help = help();
        ViewGroup toolbar = help.findViewById(R.id.toolbar);
        // The up arrow is found by type instead of id: every ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(help.isFinishing());
    }
}
