/*
 * Lets the user set up one home-screen widget. It loads or creates the widget's database row,
 * shows the column count, the title, the label and zoom switches and a background color preview,
 * and writes each change straight to that row. Each change goes through WidgetRecord.updateById
 * with the row id and then reloads widgetSettings by widget id, so the in-memory record follows
 * the stored one. The add button refreshes the widget, returns RESULT_OK with the widget id and
 * marks the session configured. Without that, onDestroy deletes a row created in this session.
 */
package com.draletro.appfolderswidgetfree;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.draletro.appfolderswidgetfree.data.WidgetContentProvider;

import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerDialogBuilder;
import colorpicker.ColorPickerDialogListener;
import colorpicker.DialogClickListener;

import app.selection.AppSelectionFragment;
import app.selection.SoftInputFocusListener;
import app.selection.WidgetDialogClickListener;

import app.widget.WidgetRecord;

/**
 * Configuration screen for one app widget. A database row is created on first open and removed in
 * onDestroy when the screen finishes unless the user confirms with the add button.
 */
public class LauncherAppWidgetConfigureActivity extends AppCompatActivity implements ColorPickerDialogListener, View.OnClickListener {


    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent lacks the extra, and in that case
     * onCreate finishes at once.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public SwitchCompat showZoomSwitch;
    public SwitchCompat showLabelSwitch;
    public TextView widgetTitleText;
    public TextView columnCountText;
    public WidgetRecord widgetSettings;
    public ImageView backColorPreview;

    /**
     * The nine column choices in the column dialog. The stored count is mapped to its index by
     * string match.
     */
    public final String[] columnOptions = {"4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Scratch set reused for every single-column update. Each writer clears it first so keys from
     * an earlier change are not written again.
     */
    public ContentValues widgetValues;
    /**
     * True when the row existed before this session or the user pressed add. onDestroy deletes the
     * row only while this is false.
     */
    public boolean configured = false;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.launcher_app_widget_configure);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Hides the action bar that was set from the toolbar just above. This call relies on
        // setSupportActionBar having run first, or getSupportActionBar would have nothing to
        // return.
        getSupportActionBar().hide();


        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If they gave us an intent without the widget id, just bail.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }


        // Loads any row already stored for this widget id. Null means the widget is being placed
        // for the first time.
        widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);

        if (widgetSettings == null) {
            // Defaults for a new widget: albumName 8 is shown as the column count and imagePath as
            // the title, so widget 42 gets "Widget 42". currentQuoteId 1 and imageName 1 start the
            // zoom and label switches checked, and strokeColor white fills the color preview.
            widgetSettings = new WidgetRecord();
            widgetSettings.strokeColor = Color.WHITE;
            widgetSettings.albumName = 8;
            widgetSettings.createdOn = System.currentTimeMillis();
            widgetSettings.description = "Apps Shortcuts Widget";
            widgetSettings.flag = "new";
            widgetSettings.currentQuoteId = 1;
            widgetSettings.imageName = 1;
            widgetSettings.widgetId = appWidgetId;
            widgetSettings.imagePath = "Widget " + appWidgetId;
            widgetSettings.actionOnClick = "test";
            widgetSettings.textColor = Color.BLACK;
            widgetSettings.isBackTransparent = 1;
            widgetSettings.isNoAction = 1;
            widgetSettings.textSize = 9;
            // The keys are the provider's column names, and some differ in case from the field
            // names, such as createdon and textsize.
            ContentValues values = new ContentValues();
            values.put("createdon", widgetSettings.createdOn);
            values.put("description", widgetSettings.description);
            values.put("flag", widgetSettings.flag);
            values.put("albumName", widgetSettings.albumName);
            values.put("widgetId", widgetSettings.widgetId);
            values.put("currentQuoteId", widgetSettings.currentQuoteId);
            values.put("imageName", widgetSettings.imageName);
            values.put("imagePath", widgetSettings.imagePath);
            values.put("actionOnClick", widgetSettings.actionOnClick);
            values.put("textColor", widgetSettings.textColor);
            values.put("isBackTransparent", widgetSettings.isBackTransparent);
            values.put("isNoAction", widgetSettings.isNoAction);
            values.put("textsize", widgetSettings.textSize);
            values.put("strokeColor", widgetSettings.strokeColor);
            Uri imageUri = getContentResolver().insert(WidgetContentProvider.CONTENT_URI, values);
            // The provider returns the new row's Uri, and its trailing id becomes rowId. Later
            // updates, the app selection fragment and the delete in onDestroy all use it.
            widgetSettings.rowId = (int) ContentUris.parseId(imageUri);
        } else
            configured = true;


        // Every interactive view routes to onClick, which dispatches by view id.
        findViewById(R.id.add_button).setOnClickListener(this);

        widgetValues = new ContentValues();
        columnCountText = findViewById(R.id.txtColumnCounts);
        widgetTitleText = findViewById(R.id.txtWidgetTitle);
        LinearLayout columnCountWidget = findViewById(R.id.viewColumnCount);

        columnCountWidget.setOnClickListener(this);


        LinearLayout manageappWidget = findViewById(R.id.viewManageApps);
        manageappWidget.setOnClickListener(this);

        LinearLayout titlewidget = findViewById(R.id.viewWidgetTitle);
        titlewidget.setOnClickListener(this);


        // The row and its switch both call onClick. A row click flips the switch in code, while a
        // switch click has already flipped itself, so the two cases differ only in that toggle.
        LinearLayout showLabelwidget = findViewById(R.id.viewShowLabel);
        showLabelwidget.setOnClickListener(this);
        showLabelSwitch = findViewById(R.id.chkShowLabel);
        showLabelSwitch.setOnClickListener(this);


        LinearLayout showzoomwidget = findViewById(R.id.viewShowZoom);
        showzoomwidget.setOnClickListener(this);
        showZoomSwitch = findViewById(R.id.chkShowZoom);
        showZoomSwitch.setOnClickListener(this);


        LinearLayout backColorWidget = findViewById(R.id.viewBackColor);
        backColorWidget.setOnClickListener(this);
        backColorPreview = findViewById(R.id.imgBackColorPreview);
        backColorPreview.setOnClickListener(this);


        // For a new row this shows "Columns: 8" and "Widget Title: Widget 42".
        columnCountText.setText("Columns: " + widgetSettings.albumName);
        widgetTitleText.setText("Widget Title: " + widgetSettings.imagePath);
        showZoomSwitch.setChecked(widgetSettings.currentQuoteId == 1);
        showLabelSwitch.setChecked(widgetSettings.imageName == 1);

        int strokeColor = widgetSettings.strokeColor;

        // Paints the stored background color into a 100x100 oval behind the preview image.
        // onColorSelected rebuilds the same drawable after a change.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setIntrinsicHeight(100);
        drawable.setIntrinsicWidth(100);
        drawable.getPaint().setColor(strokeColor);
        backColorPreview.setBackground(drawable);


    }


    /**
     * A record that already existed sets configured to true in onCreate, so only a row made in
     * this session is deleted, and only when the screen finishes, not when a rotation recreates it.
     * After an early finish widgetSettings is still null, and the null check skips the delete.
     */
    @Override
    public final void onDestroy() {
        // Remove the record created for a widget that was never confirmed.
        if (!configured && widgetSettings != null && isFinishing()) {
            int rowid = widgetSettings.rowId;
            // The selection is built by string concatenation, such as "_id=7", with no selection
            // arguments.
            getContentResolver().delete(WidgetContentProvider.CONTENT_URI, "_id" + "=" + rowid, null);

        }
        super.onDestroy();

    }


    @SuppressLint("InflateParams")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_button:
                final Context context = LauncherAppWidgetConfigureActivity.this;

                // commit writes the preference synchronously, so the id is stored before the
                // widget update below runs.
                mainApplication.prefs.edit().putInt("currentwidgetid", appWidgetId).commit();

                // It is the responsibility of the configuration activity to update the app widget
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                LauncherAppWidget.updateWidget(context, appWidgetManager, widgetSettings.widgetId);
                // Tells the host that the grid_view collection changed, so the widget's
                // RemoteViewsFactory reloads its data.
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetSettings.widgetId, R.id.grid_view);

                // Make sure we pass back the original appWidgetId
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Must be set before finish, or onDestroy would delete the row the widget now
                // depends on.
                configured = true;
                setResult(RESULT_OK, resultValue);
                if (mainApplication.mainActivity != null) {
                    mainApplication.prefs.getBoolean("isProAllowed", false);
                }
                finish();
                break;

            case R.id.viewManageApps:
                AppSelectionFragment fm = new AppSelectionFragment();
                Bundle args = new Bundle();
                // The fragment gets the database row id, not the widget id, under the key "_id".
                args.putInt("_id", widgetSettings.rowId);
                fm.setArguments(args);
                fm.show(getSupportFragmentManager(), "hideApps");
                break;

            case R.id.viewColumnCount:
                // A one-element array, so the item listener and the Ok listener share the chosen
                // index. A count of 8 matches "8" at index 4. A count outside 4 to 12 leaves index
                // 0, which preselects "4".
                final int[] selected_items = new int[1];
                String colc = String.valueOf(widgetSettings.albumName);
                for (int i = 0; i < columnOptions.length; i++) {
                    if (colc.equalsIgnoreCase(columnOptions[i])) {
                        selected_items[0] = i;
                        break;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select");
                builder.setSingleChoiceItems(columnOptions, selected_items[0], new WidgetDialogClickListener(this, selected_items, 0));
                builder.setPositiveButton("Ok", new WidgetDialogClickListener(this, selected_items, 1));
                builder.create().show();
                break;
            case R.id.viewWidgetTitle:
                // The dialog cannot be cancelled, so it closes only through Ok, which gets the
                // EditText, or through Cancel.
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Widget Name");
                View v = LayoutInflater.from(this).inflate(R.layout.name_layout, null, false);
                EditText nameEdit = v.findViewById(R.id.txtInput);

                nameEdit.setText(widgetSettings.imagePath);
                nameEdit.setOnFocusChangeListener(new SoftInputFocusListener(alertDialog));
                alertDialog.setView(v);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new WidgetDialogClickListener(this, nameEdit, 2));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogClickListener(1, this));
                alertDialog.setCancelable(false);
                alertDialog.show();
                break;
            case R.id.viewShowLabel:
                // Flips the switch first so the stored value matches what the user sees.
                showLabelSwitch.setChecked(!showLabelSwitch.isChecked());
                widgetValues.clear();
                // Stores the checked state as a boolean under imageName. The reload that follows
                // replaces widgetSettings with the row as stored.
                widgetValues.put("imageName", showLabelSwitch.isChecked());
                WidgetRecord.updateById(widgetValues, widgetSettings.rowId, this);
                widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);
                break;
            case R.id.chkShowLabel:
                widgetValues.clear();
                widgetValues.put("imageName", showLabelSwitch.isChecked());
                WidgetRecord.updateById(widgetValues, widgetSettings.rowId, this);
                widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);
                break;
            case R.id.viewShowZoom:
                showZoomSwitch.setChecked(!showZoomSwitch.isChecked());
                widgetValues.clear();
                // Same as the label case, with the zoom state stored under currentQuoteId.
                widgetValues.put("currentQuoteId", showZoomSwitch.isChecked());
                WidgetRecord.updateById(widgetValues, widgetSettings.rowId, this);
                widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);
                break;
            case R.id.chkShowZoom:
                widgetValues.clear();
                widgetValues.put("currentQuoteId", showZoomSwitch.isChecked());
                WidgetRecord.updateById(widgetValues, widgetSettings.rowId, this);
                widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);
                break;

            // Tapping the preview or its row opens the same picker.
            case R.id.imgBackColorPreview:
            case R.id.viewBackColor:
                ColorPickerDialogBuilder dialogBuilder = new ColorPickerDialogBuilder();
                // dialogType 1 matches the only case onColorSelected handles. The alpha slider
                // lets the chosen color carry transparency.
                dialogBuilder.dialogType = 1;
                dialogBuilder.showAlphaSlider = true;
                dialogBuilder.showPresets = true;
                // The picker opens on the stored color.
                dialogBuilder.color = widgetSettings.strokeColor;
                ColorPickerDialog pickerDialog = dialogBuilder.create();
                pickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
                break;


        }
    }


    @Override
    public void onColorSelected(int dialogId, int color) {
        // Cleared so that only the new color is written. For a dialog id other than 1, nothing is
        // added before the update.
        widgetValues.clear();
        switch (dialogId) {
            case 1:
                widgetValues.put("strokeColor", color);
                break;
        }
        WidgetRecord.updateById(widgetValues, widgetSettings.rowId, this);
        widgetSettings = WidgetRecord.loadByWidgetId(this, appWidgetId);
        // The preview is painted from the reloaded record, not from the color argument, so it
        // shows what the row now holds.
        int strokeColor = widgetSettings.strokeColor;

        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setIntrinsicHeight(100);
        drawable.setIntrinsicWidth(100);
        drawable.getPaint().setColor(strokeColor);
        backColorPreview.setBackground(drawable);
    }

    @Override
    public void onDialogDismissed() {

    }
}
