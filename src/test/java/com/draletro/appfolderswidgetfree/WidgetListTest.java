/*
 * Checks the list of placed widgets. Before any widget exists, the help view shows and the list is
 * gone. After two widgets are placed and the activity resumes, there is one card per widget in
 * placement order, and tapping a card opens the configure screen for that widget's id. place
 * creates widgets through Robolectric's ShadowAppWidgetManager and can finish their setup through
 * LauncherAppWidgetConfigureActivity.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletro.appfolderswidgetfree.activities.WidgetListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WidgetListTest {
    /** Places a widget as a host does and, when asked, sets it up with Add. */
    static int place(Class<? extends AppWidgetProvider> provider, boolean configure) {
        // Robolectric sends APPWIDGET_ENABLED with no id; the app then updates widget 0, which
        // Android ignores but the shadow throws on.
        ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", true);
        // Cards and configure intents carry this id, so the tests compare against it.
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(provider, R.layout.launcher_app_widget_six);
        if (configure) {
            Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // Without this Add tap the widget stays unset, and the second test shows such a widget
            // gets empty card texts.
            Robolectric.buildActivity(LauncherAppWidgetConfigureActivity.class, intent).setup().get()
                    .findViewById(R.id.add_button).performClick();
        }
        return id;
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPlacedWidgetsOfBothSizesAndATapOpensTheirSetup() {
        // The controller is kept so the activity can be paused and resumed after the widgets are
        // placed.
        ActivityController<WidgetListActivity> controller = Robolectric.buildActivity(WidgetListActivity.class).setup();
        WidgetListActivity list = controller.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.viewHelp).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recyclerViewList).getVisibility());

        int big = place(LauncherAppWidget.class, true);
        int small = place(LauncherAppWidget42.class, true);
        // The list only shows the widgets placed after setup once the activity has been paused and
        // resumed.
        controller.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.viewHelp).getVisibility());
        ViewGroup rows = list.recyclerView.rows;
        assertEquals(2, rows.getChildCount());
        // Rows follow placement order. The first card's header is "Widget" and the big widget's
        // id, and the second card's detail puts the same kind of title behind a label.
        assertEquals("Widget " + big, text(rows.getChildAt(0), R.id.txtHeader));
        assertEquals("Widget Title: Widget " + small, text(rows.getChildAt(1), R.id.txtDetail));

        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LauncherAppWidgetConfigureActivity.class.getName(), next.getComponent().getClassName());
        // The 0 default makes the check fail if the id extra is missing.
        assertEquals(small, next.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void aWidgetNotYetSetUpGetsABlankCard() {
        place(LauncherAppWidget42.class, false);
        WidgetListActivity list = Robolectric.buildActivity(WidgetListActivity.class).setup().get();
        View card = list.recyclerView.rows.getChildAt(0);
        // Joining both texts checks in one assertion that header and detail are both empty.
        assertEquals("", text(card, R.id.txtHeader) + text(card, R.id.txtDetail));
    }
}
