/*
 * Dialog that lets the user choose which apps belong to one widget. onCreate reads the widget row
 * named by the "_id" argument from the widget content provider. onCreateView lists every installed
 * app package in a RecyclerView, with adapter state that includes the widget's current selections.
 * Save dismisses the dialog, while Add All and Remove All start an AppUpdateTask that changes the
 * stored selections in the background and then rebuilds the adapter on this fragment. The task
 * reads and replaces allApps, selectedApps, adapter and appList directly, so these fields are
 * shared with it.
 */
package app.selection;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AppSelectionAdapter;
import app.widget.QuoteRecord;
import app.widget.WidgetDatabaseHelper;
import app.widget.WidgetRecord;

import appcompat.ClickHandler;

import com.draletro.appfolderswidgetfree.R;
import com.draletro.appfolderswidgetfree.data.WidgetContentProvider;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerListener;

import utils.AppUtils;

public class AppSelectionFragment extends DialogFragment implements View.OnClickListener {
    public AppSelectionAdapter adapter;
    /**
     * Every installed app package, loaded in onCreateView and reused by the update task.
     */
    public ArrayList allApps;
    public FragmentActivity activity;
    public RecyclerView appList;
    public LinearLayoutManager layoutManager;
    public int scrollPosition = 0;
    /**
     * Quote records already stored for this widget; the update task reloads this list after each
     * change.
     */
    public List selectedApps;
    /**
     * Set from the "_id" argument, which is also used as the record id when selected apps are
     * queried.
     */
    public int widgetId;
    public WidgetRecord widget;

    @Override
    public final void onDestroyView() {
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Add All starts the update task in mode 0 and Remove All starts it in mode 1.
        if (id != R.id.btnSave) {
            if (id != R.id.viewAddAll) {
                if (id == R.id.viewRemoveAll) {
                    new AppUpdateTask(this, 1).execute(new Integer[]{Integer.valueOf(100)});
                }
            } else {
                new AppUpdateTask(this, 0).execute(new Integer[]{Integer.valueOf(100)});
            }
        } else {
            this.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            int id = arguments.getInt("_id");
            this.widgetId = id;
            Context context = getActivity();
            String[] columns = WidgetDatabaseHelper.WIDGET_COLUMNS;
            // The widget row is addressed by appending the id to the provider's content URI.
            Uri uri = Uri.parse(WidgetContentProvider.CONTENT_URI + "/" + id);
            Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
            WidgetRecord record;
            // Only the first row is read; when the cursor is missing or empty, record stays null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                record = new WidgetRecord();
                record.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                record.createdOn = cursor.getLong(cursor.getColumnIndex("createdon"));
                record.widgetId = cursor.getInt(cursor.getColumnIndex("widgetId"));
                record.description = cursor.getString(cursor.getColumnIndex("description"));
                record.flag = cursor.getString(cursor.getColumnIndex("flag"));
                record.albumName = cursor.getInt(cursor.getColumnIndex("albumName"));
                record.currentQuoteId = cursor.getInt(cursor.getColumnIndex("currentQuoteId"));
                record.imageName = cursor.getInt(cursor.getColumnIndex("imageName"));
                record.imagePath = cursor.getString(cursor.getColumnIndex("imagePath"));
                cursor.getInt(cursor.getColumnIndex("albumUrl"));
                record.actionOnClick = cursor.getString(cursor.getColumnIndex("actionOnClick"));
                record.textColor = cursor.getInt(cursor.getColumnIndex("textColor"));
                record.isBackTransparent = cursor.getInt(cursor.getColumnIndex("isBackTransparent"));
                record.isNoAction = cursor.getInt(cursor.getColumnIndex("isNoAction"));
                record.textSize = cursor.getInt(cursor.getColumnIndex("textsize"));
                record.strokeColor = cursor.getInt(cursor.getColumnIndex("strokeColor"));
            } else {
                record = null;
            }
            cursor.close();
            this.widget = record;
            // Fails when no widget row exists for the id
            record.getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.app_selection_dialog, viewGroup, false);
        this.activity = this.getActivity();
        this.appList = (RecyclerView) inflate.findViewById(R.id.viewAppList);
        ((FrameLayout) inflate.findViewById(R.id.btnSave)).setOnClickListener(this);
        ((CardView) inflate.findViewById(R.id.viewAddAll)).setOnClickListener(this);
        ((CardView) inflate.findViewById(R.id.viewRemoveAll)).setOnClickListener(this);
        // Selections are loaded before the adapter is built; the adapter itself receives only the
        // widget, the full app list and its size.
        this.selectedApps = QuoteRecord.getQuotesForRecord(this.activity, this.widgetId);
        this.layoutManager = new LinearLayoutManager(1);
        ArrayList apps = AppUtils.getAppPackages(this.activity);
        this.allApps = apps;
        // The adapter is given every installed app, and its item count equals the full list size.
        this.adapter = new AppSelectionAdapter(this.activity, this.widget, apps, apps.size(),
                new ClickHandler(this));
        this.appList.setLayoutManager(this.layoutManager);
        this.appList.setAdapter(this.adapter);
        this.appList.addOnScrollListener(new RecyclerListener(1, this));
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
