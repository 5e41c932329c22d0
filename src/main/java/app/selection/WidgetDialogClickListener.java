/*
 * Handles clicks for three widget-configuration dialogs, selected by mode. Mode 0 records the
 * chosen list position in a one-element int array. Mode 1 reads that position from the same array
 * to save a column count. Any other mode saves the text of an EditText as the widget title. Each
 * saving branch writes a single column of the widget's row and then reloads the widget settings on
 * the activity.
 */
package app.selection;

import android.content.DialogInterface;
import android.widget.EditText;

import app.widget.WidgetRecord;

import com.draletro.appfolderswidgetfree.LauncherAppWidgetConfigureActivity;
import com.draletro.appfolderswidgetfree.mainApplication;

public final class WidgetDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final LauncherAppWidgetConfigureActivity activity;
    /**
     * Holds an int[1] for modes 0 and 1, shared between the list and the confirm button, and an
     * EditText for any other mode.
     */
    public final Object data;
    public final int mode;

    public WidgetDialogClickListener(LauncherAppWidgetConfigureActivity configureActivity, Object selectedItemPos,
            int mode) {
        this.mode = mode;
        this.activity = configureActivity;
        this.data = selectedItemPos;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ((int[]) this.data)[0] = i;
                break;
            case 1:
                activity.columnCountText.setText("Columns: " + activity.columnOptions[((int[]) this.data)[0]]);
                // The shared values are cleared first, so the update writes only the one column
                // put next.
                activity.widgetValues.clear();
                activity.widgetValues.put("albumName",
                        Integer.valueOf(activity.columnOptions[((int[]) this.data)[0]]));
                WidgetRecord.updateById(activity.widgetValues, activity.widgetSettings.rowId, activity);
                // The settings are reloaded by widget id so the activity holds what the database
                // now contains.
                activity.widgetSettings = WidgetRecord.loadByWidgetId(activity, activity.appWidgetId);
                if (mainApplication.mainActivity != null) {
                    mainApplication.prefs.getBoolean("isProAllowed", false);
                }
                break;
            default:
                String s = ((EditText) this.data).getText().toString();
                // A trimmed title of one character or fewer shows the widget id instead, as in
                // "Widget Name: 42"; the text is still saved as typed.
                if (s.trim().length() <= 1) {
                    activity.widgetTitleText.setText("Widget Name: " + activity.appWidgetId);
                } else {
                    activity.widgetTitleText.setText("Widget Title: " + s);
                }

                activity.widgetValues.clear();
                // The title is stored in the "imagePath" column, untrimmed.
                activity.widgetValues.put("imagePath", s);
                WidgetRecord.updateById(activity.widgetValues, activity.widgetSettings.rowId, activity);
                activity.widgetSettings = WidgetRecord.loadByWidgetId(activity, activity.appWidgetId);
                break;
        }
    }
}
