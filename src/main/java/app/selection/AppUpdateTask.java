/*
 * Adds or removes a widget's selected apps in the background while a progress dialog is shown.
 * Mode 0 inserts a row for each installed app that is not already selected, and any other mode
 * deletes every selected row. The AsyncTask order matters: onPreExecute shows a non-cancelable
 * dialog on the UI thread, doInBackground changes the content provider, and onPostExecute
 * dismisses the dialog, reloads the selections and installs a new adapter. Lists and views are
 * read from and written to the owning fragment.
 */
package app.selection;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import app.widget.AppSelectionAdapter;
import app.widget.QuoteRecord;

import appcompat.ClickHandler;

import com.draletro.appfolderswidgetfree.data.QuoteContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.AppUtils;

public final class AppUpdateTask extends AsyncTask {
    public ProgressDialog progressDialog;
    public final AppSelectionFragment fragment;
    public final int mode;

    public AppUpdateTask(AppSelectionFragment selectionFragment, int mode) {
        this.mode = mode;
        this.fragment = selectionFragment;
    }

    /**
     * Runs on the background thread and changes only the provider; the fragment's lists are not
     * updated until refreshAdapter runs.
     */
    public final void updateAppsInDb() {
        AppSelectionFragment owner = this.fragment;
        switch (mode) {
            case 0:
                if (owner.allApps != null) {
                    for (String appName : (ArrayList<String>) owner.allApps) {
                        boolean exists = false;
                        // An app counts as selected when a stored record's language matches its
                        // package name, ignoring case. With no selection list, exists stays false
                        // and every app is inserted.
                        if (owner.selectedApps != null) {
                            Iterator<QuoteRecord> iterator = ((List<QuoteRecord>) owner.selectedApps).iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (appName.equalsIgnoreCase(iterator.next().language)) {
                                        exists = true;
                                        break;
                                    }
                                } else {
                                    // This linear scan runs for each installed app, so the work
                                    // grows as apps times selections.
                                    break;
                                }
                            }
                        }
                        if (!exists) {
                            String shortcutName = AppUtils.getAppName(owner.activity, appName);
                            int recordId = owner.widgetId;
                            Context context = owner.activity;
                            ContentValues values = new ContentValues();
                            // Only the language, shortcut name and record id carry data; the other
                            // three columns are stored as null.
                            values.put("uniqueIdentifier", (String) null);
                            values.put("category", (String) null);
                            values.put("description", (String) null);
                            values.put("language", appName);
                            values.put("shortcutName", shortcutName);
                            // Rows are tied to the widget through the fragment's widgetId, the
                            // same id that getQuotesForRecord reads back.
                            values.put("recordid", Integer.valueOf(recordId));
                            ContentUris.parseId(context.getContentResolver().insert(QuoteContentProvider.CONTENT_URI, values));
                        }
                    }
                }
                break;
            default:
                if (owner.selectedApps != null) {
                    for (QuoteRecord quote : (List<QuoteRecord>) owner.selectedApps) {
                        // Each selected row is deleted by its _id, so only rows loaded when the
                        // dialog opened or at the last refresh are removed.
                        owner.activity.getContentResolver()
                                .delete(QuoteContentProvider.CONTENT_URI, "_id=" + quote.rowId, null);
                    }
                }
                break;
        }
    }

    /**
     * Runs on the UI thread after the background work. Both modes do the same thing: dismiss the
     * dialog, reload the selections from the provider, and replace the adapter so the list shows
     * the new state.
     */
    public final void refreshAdapter() {
        switch (mode) {
            case 0:
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                fragment.selectedApps = QuoteRecord.getQuotesForRecord(fragment.activity, fragment.widgetId);
                // A new adapter is built instead of notifying the old one, so the list is rebound
                // from scratch.
                fragment.adapter = new AppSelectionAdapter(
                        fragment.activity,
                        fragment.widget,
                        fragment.allApps, fragment.allApps.size(),
                        new ClickHandler(fragment));
                fragment.appList.setAdapter(fragment.adapter);
                break;
            default:
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                fragment.selectedApps = QuoteRecord.getQuotesForRecord(fragment.activity, fragment.widgetId);
                fragment.adapter = new AppSelectionAdapter(
                        fragment.activity,
                        fragment.widget,
                        fragment.allApps,
                        fragment.allApps.size(),
                        new ClickHandler(fragment));
                fragment.appList.setAdapter(fragment.adapter);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                Integer[] counts = (Integer[]) params;
                updateAppsInDb();
                return "Task Completed.";
            default:
                counts = (Integer[]) params;
                updateAppsInDb();
                return "Task Completed.";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                refreshAdapter();
                break;
            default:
                refreshAdapter();
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                progressDialog = new ProgressDialog(fragment.getActivity());
                progressDialog.setMessage("Adding apps, Please wait..");
                progressDialog.setCancelable(false);
                progressDialog.show();
                break;
            default:
                progressDialog = new ProgressDialog(fragment.getActivity());
                progressDialog.setMessage("Removing apps, Please wait..");
                progressDialog.setCancelable(false);
                progressDialog.show();
                break;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] params) {
    }
}
