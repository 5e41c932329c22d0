/*
 * Lists every placed instance of both widget providers, LauncherAppWidget and LauncherAppWidget42,
 * so the user can pick one to configure. The list is rebuilt in onResume, so widgets added or
 * removed while the screen was hidden show up on return. When no instances exist, a help panel
 * replaces the list.
 */
package com.draletro.appfolderswidgetfree.activities;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.LauncherAppWidget;
import com.draletro.appfolderswidgetfree.LauncherAppWidget42;
import com.draletro.appfolderswidgetfree.R;

import androidx.appcompat.app.AppCompatActivity;
import appcompat.ClickHandler;

import app.widget.WidgetListAdapter;

public class WidgetListActivity extends AppCompatActivity {

    /**
     * The ScrollView with id viewHelp, shown instead of the list when no widgets are placed.
     */
    public ScrollView emptyView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_widget_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        emptyView = (ScrollView) findViewById(R.id.viewHelp);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // The orientation is set to vertical explicitly after construction.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both views are assigned in onCreate; the guard skips the refresh if either lookup
        // failed.
        if (recyclerView != null && emptyView != null) {
            //this is Appwidget1
            int[] appWidgetIds1 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, LauncherAppWidget.class));
            //this is Appwidget2
            int[] appWidgetIds2 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, LauncherAppWidget42.class));

            // The two id arrays are joined, first provider first. For example [3,7] and [12] give
            // len 3 and widgetIds [3,7,12].
            int[][] finalIds = {appWidgetIds1, appWidgetIds2};
            int len = 0;

            for (int j = 0; j < finalIds.length; j++) {
                len += finalIds[j].length;
            }

            int i = 0;
            int[] widgetIds = new int[len];

            for (int j = 0; j < finalIds.length; j++) {
                for (int id : finalIds[j])
                    widgetIds[i++] = id;
            }

            // With zero ids the list is hidden and the help panel shown; otherwise the reverse.
            if (len == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // A new adapter is built on every resume from the current ids rather than updating
                // the previous one. It receives the exact count len, a ClickHandler bound to this
                // activity and the mode value 1.
                RecyclerView.Adapter adapter = new WidgetListAdapter(this, widgetIds, len, new ClickHandler(this), 1);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
