/*
 * Opens a borderless popup showing a grid of up to nine app entries around a chosen position for
 * one widget. The entries come from the "language" field of the widget's QuoteRecords, found by
 * the widget id in the "language" intent extra. If there are none, it falls back to
 * AppUtils.getAppPackages. The window is passed to a WidgetListAdapter in mode 0, and the grid is
 * asked to scroll to the requested position.
 */
package com.draletro.appfolderswidgetfree.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

import java.util.ArrayList;

import utils.AppUtils;

import app.widget.QuoteRecord;
import app.widget.WidgetListAdapter;
import app.widget.WidgetRecord;

import appcompat.ClickHandler;

public class ZoomAppListActivity extends Activity {

    public static final int defaultIndex = 0;
    public int widgetId = -1;
    public ArrayList appNames;
    public WidgetListAdapter adapter;
    public int position = 0;
    public RecyclerView recyclerView;
    public androidx.recyclerview.widget.GridLayoutManager gridLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();

        // When launched with source bounds, the default window animation is switched off. On API
        // 21 and above a RevealLayoutListener is attached to viewTop instead.
        if (intent != null && intent.getSourceBounds() != null) {
            this.overridePendingTransition(0, 0);
        }

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.apps_zoom_dialog);

        if (Build.VERSION.SDK_INT >= 21) {
            findViewById(R.id.viewTop).addOnLayoutChangeListener(new RevealLayoutListener(2, this));
        }

        // Touching outside the popup finishes the activity.
        this.setFinishOnTouchOutside(true);

        if (this.getIntent() != null) {
            this.getIntent().getStringExtra("argDomain");
            // Position defaults to 0 and the widget id to -1 when the extras are missing.
            this.position = this.getIntent().getIntExtra("argPosition", 0);
            this.widgetId = this.getIntent().getIntExtra("language", -1);
        }

        this.appNames = new ArrayList();
        this.gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager();

        this.recyclerView = this.findViewById(R.id.recyclerViewApps);

        WidgetRecord widget = WidgetRecord.loadByWidgetId(this, this.widgetId);

       // A null record means no widget matched the id, which leaves appNames empty for the
       // fallback below.
       if (widget != null) {
           ArrayList<QuoteRecord> apps = (ArrayList<QuoteRecord>) QuoteRecord.getQuotesForRecord(this, widget.rowId);

           for (QuoteRecord rec : apps) {
               this.appNames.add(rec.language);
           }
       }

        // An empty list, including for an unknown widget, falls back to the installed app packages
        // from AppUtils.
        if (this.appNames == null || this.appNames.size() == 0) {
            this.appNames = AppUtils.getAppPackages(this);
        }

        // Show a window of up to nine apps around the selected position
        int startIndex = this.position - 4, endIndex = this.position + 5;

        // Windows that would start before index 1 are pinned to indices 0 to 8. For example,
        // position 2 gives -2 and becomes 0..9, and position 4 gives 0 and becomes 0..9. Position
        // 10 gives indices 6 to 14.
        if (startIndex < 1) {
            startIndex = 0;
            endIndex = 9;
        }

        ArrayList shownApps = new ArrayList();

        if (this.appNames.size() > 0 && this.appNames.get(startIndex) != null) {
            shownApps = new ArrayList();

            for (int i = startIndex; i < endIndex; i++) {
                // Indices past the list end and null entries are skipped. With 8 names and
                // position 10, only indices 6 and 7 are shown.
                if (this.appNames.size() > i && this.appNames.get(i) != null) {
                    shownApps.add((String) this.appNames.get(i));
                }
            }
           }

        // The adapter receives exactly the filtered window, its size, ClickHandler code 7 and mode
        // 0.
        this.adapter =
                new WidgetListAdapter(this, shownApps, shownApps.size(), new ClickHandler(7, this), 0);

        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The pending scroll target is written with an offset of 2. Any pending saved state has
        // its anchor cleared so it cannot override that target, and requestLayout then applies it.
        this.gridLayoutManager.mPendingScrollPosition = this.position;
        this.gridLayoutManager.mPendingScrollPositionOffset = 2;
        LinearLayoutManager.SavedState savedState = this.gridLayoutManager.mPendingSavedState;

        if (savedState != null) {
            savedState.mAnchorPosition = -1;
        }

        this.gridLayoutManager.requestLayout();
    }
}
