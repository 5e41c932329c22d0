/*
 * Drives the widget configure screen with Robolectric and checks that each setting reaches the
 * stored WidgetRecord. The static helpers open a screen for a widget id, tap views and press
 * dialog buttons, and AppPickerTest reuses open. The tests cover a full setup ending in Add,
 * leaving without Add, title edge cases, and the two content providers serving rows by uri.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.WidgetRecord;
import colorpicker.ColorPickerDialog;
import com.draletro.appfolderswidgetfree.data.QuoteContentProvider;
import com.draletro.appfolderswidgetfree.data.WidgetContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigureWidgetTest {

    static ActivityController<LauncherAppWidgetConfigureActivity> open(int id) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(LauncherAppWidgetConfigureActivity.class, intent).setup();
    }

    static void leave(ActivityController<LauncherAppWidgetConfigureActivity> visit) {
        // finish comes before destroy so the screen is torn down as finishing, the case in which a
        // record never added is expected to be dropped.
        visit.get().finish();
        visit.destroy();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static WidgetRecord record(int id) {
        // Returns null when no record exists for the id, which the leave test relies on.
        return WidgetRecord.loadByWidgetId(RuntimeEnvironment.getApplication(), id);
    }

    static AlertDialog tap(Activity a, int view) {
        a.findViewById(view).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog buttons act through messages on a main-looper handler, so the looper must run
        // before their effects are visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog setTitle(Activity a, String title, int button) {
        AlertDialog dialog = tap(a, R.id.viewWidgetTitle);
        ((EditText) dialog.findViewById(R.id.txtInput)).setText(title);
        press(dialog, button);
        return dialog;
    }

    @Test
    public void setsUpANewWidgetAndAddsIt() {
        int id = WidgetListTest.place(LauncherAppWidget.class, false);
        ActivityController<LauncherAppWidgetConfigureActivity> controller = open(id);
        LauncherAppWidgetConfigureActivity screen = controller.get();
        WidgetRecord r = record(id);
        // albumName holds the column count, paired with "Columns: 8", and imagePath holds the
        // title.
        assertEquals(8, r.albumName);
        assertEquals("Widget " + id, r.imagePath);
        assertEquals(Color.WHITE, r.strokeColor);
        assertEquals("Columns: 8", text(screen, R.id.txtColumnCounts));
        assertTrue(screen.showLabelSwitch.isChecked() && screen.showZoomSwitch.isChecked());

        AlertDialog columns = tap(screen, R.id.viewColumnCount);
        ListView list = (ListView) shadowOf(columns).getView();
        // List positions map to columns as position plus 4: 8 columns is position 4, and clicking
        // position 8 gives 12.
        assertEquals(4, list.getCheckedItemPosition());
        list.performItemClick(null, 8, 8);
        press(columns, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Columns: 12", text(screen, R.id.txtColumnCounts));
        assertEquals(12, record(id).albumName);

        setTitle(screen, "Work", AlertDialog.BUTTON_POSITIVE);
        assertEquals("Widget Title: Work", text(screen, R.id.txtWidgetTitle));
        assertEquals("Work", record(id).imagePath);
        // After recreation both labels are read back from the stored record, not from the old
        // views.
        screen = controller.recreate().get();
        assertEquals("Widget Title: Work", text(screen, R.id.txtWidgetTitle));
        assertEquals("Columns: 12", text(screen, R.id.txtColumnCounts));

        screen.findViewById(R.id.viewShowLabel).performClick();
        // The row and its switch both toggle the same field: imageName goes 1 to 0 and back, and
        // currentQuoteId does the same for zoom.
        assertEquals(0, record(id).imageName);
        screen.showLabelSwitch.performClick();
        assertEquals(1, record(id).imageName);
        screen.showZoomSwitch.performClick();
        assertEquals(0, record(id).currentQuoteId);
        screen.findViewById(R.id.viewShowZoom).performClick();
        assertEquals(1, record(id).currentQuoteId);

        screen.findViewById(R.id.viewBackColor).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        picker.swatches.getChildAt(0).performClick();
        // The first swatch's colour is stored and also painted on the preview's background.
        assertEquals(0xFFF44336, record(id).strokeColor);
        assertEquals(0xFFF44336, ((ShapeDrawable) screen.backColorPreview.getBackground()).getPaint().getColor());

        screen.findViewById(R.id.add_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // Add returns RESULT_OK with the widget id and finishes the screen; the record and the
        // widget header survive destroy.
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertEquals("Work", record(id).imagePath);
        View widget = shadowOf(AppWidgetManager.getInstance(screen)).getViewFor(id);
        assertEquals("Work", ((TextView) widget.findViewById(R.id.txtWidgetHeader)).getText().toString());
    }

    @Test
    public void leavingWithoutAddDropsOnlyARecordMadeInThatVisit() {
        int id = WidgetListTest.place(LauncherAppWidget42.class, false);
        // Leaving without Add removes the record made in that visit; once Add has run, a later
        // visit left without Add keeps it.
        leave(open(id));
        assertNull(record(id));
        open(id).get().findViewById(R.id.add_button).performClick();
        leave(open(id));
        assertEquals("Widget " + id, record(id).imagePath);

        ActivityController<LauncherAppWidgetConfigureActivity> noId =
                Robolectric.buildActivity(LauncherAppWidgetConfigureActivity.class).setup();
        // With no widget id the screen finishes at once as cancelled and stores nothing under
        // INVALID_APPWIDGET_ID.
        assertTrue(noId.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noId.get()).getResultCode());
        noId.destroy();
        assertNull(record(AppWidgetManager.INVALID_APPWIDGET_ID));
    }

    @Test
    public void aTitleOfOneVisibleCharacterShowsTheWidgetIdAndCancelKeepsTheTitle() {
        LauncherAppWidgetConfigureActivity screen = open(9).get();
        setTitle(screen, " x ", AlertDialog.BUTTON_POSITIVE);
        // " x " has one visible character, so the label shows the widget id instead, while the
        // record still stores the raw text.
        assertEquals("Widget Name: 9", text(screen, R.id.txtWidgetTitle));
        assertEquals(" x ", record(9).imagePath);
        setTitle(screen, "ab", AlertDialog.BUTTON_POSITIVE);
        assertEquals("Widget Title: ab", text(screen, R.id.txtWidgetTitle));

        // Cancel closes the dialog and leaves the stored title "ab".
        assertFalse(setTitle(screen, "zz", AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals("ab", record(9).imagePath);
    }

    @Test
    public void providersServeTheTableAndOneRowByIdAsAParameter() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("widgetId", 3);
        Uri first = resolver.insert(WidgetContentProvider.CONTENT_URI, values);
        values.put("widgetId", 4);
        Uri second = resolver.insert(WidgetContentProvider.CONTENT_URI, values);
        // Row ids come back consecutive, each appended to the table uri.
        assertEquals(WidgetContentProvider.CONTENT_URI + "/" + (Long.parseLong(first.getLastPathSegment()) + 1), second.toString());

        values.put("imagePath", "x");
        // The id from the uri and the extra selection must both match. The row with widgetId 3
        // fails the extra test, so only the second uri updates one row.
        assertEquals(0, resolver.update(first, values, "widgetId = ?", new String[]{"4"}));
        assertEquals(1, resolver.update(second, values, "widgetId = ?", new String[]{"4"}));
        // The whole segment is bound as an id, so it deletes nothing.
        assertEquals(0, resolver.delete(Uri.withAppendedPath(WidgetContentProvider.CONTENT_URI, "0 OR 1=1"), null, null));
        assertEquals(1, resolver.delete(first, null, null));
        try (Cursor c = resolver.query(WidgetContentProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        try (Cursor c = resolver.query(second, new String[]{"imagePath"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("x", c.getString(0));
        }

        values.clear();
        values.put("language", "a.b");
        Uri quote = resolver.insert(QuoteContentProvider.CONTENT_URI, values);
        assertTrue(quote.toString().startsWith(QuoteContentProvider.CONTENT_URI + "/"));
        try (Cursor c = resolver.query(QuoteContentProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        // A bare table uri with no selection deletes every quote row, here the single one
        // inserted.
        assertEquals(1, resolver.delete(QuoteContentProvider.CONTENT_URI, null, null));
    }
}
