/*
 * Dispatches a View click to one of several behaviours, casting target to the type that behaviour
 * expects. Dialog buttons post their stored messages, and toolbar and preference clicks delegate.
 * A date picker toggles its input mode, and an app list toggles an app's row in the content
 * provider and rebuilds its adapter. The remaining cases open activities, finish screens or
 * forward to an adapter's own listener. A kind paired with a target of the wrong type fails with a
 * ClassCastException at the cast.
 */
package appcompat;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.selection.AppSelectionFragment;
import app.widget.AppSelectionAdapter;
import app.widget.QuoteRecord;
import app.widget.WidgetListAdapter;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.draletro.appfolderswidgetfree.LauncherAppWidgetConfigureActivity;
import com.draletro.appfolderswidgetfree.activities.HelpActivity;
import com.draletro.appfolderswidgetfree.activities.WidgetListActivity;
import com.draletro.appfolderswidgetfree.activities.ZoomAppListActivity;
import com.draletro.appfolderswidgetfree.data.QuoteContentProvider;
import com.draletro.appfolderswidgetfree.mainApplication;

import menu.MenuItemEntry;

import utils.AppUtils;

import widget.ExpandedItemPresenter;

// kind selects which click behaviour runs for the target object
public final class ClickHandler implements View.OnClickListener {

	/**
	 * Not final, but only read in onClick.
	 */
	public int kind;
	public final Object target;

	/**
	 * Same as kind 6 with the activity as target.
	 */
	public ClickHandler(WidgetListActivity activity) {
		this(6, activity);
	}

	/**
	 * Any kind outside 0 to 8 takes the default branch and must get a WidgetListAdapter target.
	 */
	public ClickHandler(int kind,Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				DialogController controller = (DialogController)target;

				Message msg = null;
				if (view == controller.positiveButton && (controller.positiveMessage != null)) {
					// Message.obtain copies the stored message, so the original stays reusable for
					// later clicks.
					msg = Message.obtain(controller.positiveMessage);
				} else if (view == controller.negativeButton && (controller.negativeMessage != null)) {
					msg = Message.obtain(controller.negativeMessage);
				} else if (view == controller.neutralButton && (controller.neutralMessage != null)) {
					msg = Message.obtain(controller.neutralMessage);
				}
				if (msg != null) {
					msg.sendToTarget();
				}

				// Sent on every click, even when no button message matched. What 1 triggers is up
				// to controller.handler.
				controller.handler.obtainMessage(1, controller.dialog)
						.sendToTarget();
				break;
			case 1:
				ExpandedItemPresenter menu = ((Toolbar)target).mExpandedMenuPresenter;
				MenuItemEntry item = menu != null ? menu.expandedItem : null;
				if (item != null) {
					item.collapseActionView();
				}
				break;
			case 2:
				((Preference)target).performClick(view);
				break;
			case 3:
				MaterialDatePicker materialDatePicker = (MaterialDatePicker)target;

				// inputMode toggles between 1 and 2. Any other value is left as is.
				if (materialDatePicker.inputMode == 2) {
					materialDatePicker.setInputMode(1);
				}else if (materialDatePicker.inputMode == 1){
					materialDatePicker.setInputMode(2);
				}
				break;
			case 4:
				// The view's tag holds the list position as text. For tag "2", the app is allApps
				// at index 2.
				final int position = Integer.valueOf(view.getTag().toString());
				AppSelectionFragment fragment = (AppSelectionFragment)target;

				String packageName = (String) fragment.allApps.get(position);

				boolean isQuoteRecordFound = false;
				QuoteRecord quoteRecord = null;
				int rowId = 0;
				if (fragment.selectedApps != null && fragment.selectedApps.size() > 0) {
					for (int i = 0; i < fragment.selectedApps.size(); i++) {
						// Matching compares the package name with the language column, ignoring
						// case.
						if (((QuoteRecord) fragment.selectedApps.get(i)).language.equalsIgnoreCase(packageName)) {
							quoteRecord = (QuoteRecord) fragment.selectedApps.get(i);
							isQuoteRecordFound = true;
							break;
						}
					}

					// there is already a record in the database
					if (isQuoteRecordFound) {
						// An app that is already selected has its row removed by id. Otherwise a
						// new row keyed to widgetId is inserted, so each tap toggles the
						// selection.
						rowId = quoteRecord.rowId;
						fragment.activity.getContentResolver().delete(QuoteContentProvider.CONTENT_URI,
								"_id=" + rowId, null);
					}
					else {
						String shortcutName = AppUtils.getAppName(fragment.activity, packageName);
						ContentValues values = new ContentValues();
						values.put("uniqueIdentifier", (String) null);
						values.put("category", (String) null);
						values.put("description", (String) null);
						values.put("language", packageName);
						values.put("shortcutName", shortcutName);
						values.put("recordid", Integer.valueOf(fragment.widgetId));
						ContentUris.parseId(fragment.activity.getContentResolver()
								.insert(QuoteContentProvider.CONTENT_URI, values));
					}
				}
				else {
					String shortcutName = AppUtils.getAppName(fragment.activity, packageName);
					ContentValues values = new ContentValues();
					values.put("uniqueIdentifier", (String) null);
					values.put("category", (String) null);
					values.put("description", (String) null);
					values.put("language", packageName);
					values.put("shortcutName", shortcutName);
					values.put("recordid", Integer.valueOf(fragment.widgetId));
					ContentUris.parseId(fragment.activity.getContentResolver()
							.insert(QuoteContentProvider.CONTENT_URI, values));
				}

				// Reloads the selection from the provider and rebuilds the adapter, so the list
				// shows the toggled state. The scroll then returns to scrollPosition.
				fragment.selectedApps =
						QuoteRecord
								.getQuotesForRecord(fragment.activity,
										fragment.widgetId);
				// A new kind 4 handler is wired into the rebuilt adapter, so the next tap reaches
				// this same branch.
				fragment.adapter =
						new AppSelectionAdapter(fragment.activity, fragment.widget, fragment.allApps,
								fragment.allApps.size(), new ClickHandler(4, fragment));
				fragment.appList
						.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();

				fragment.layoutManager
						.scrollToPosition(fragment.scrollPosition);
				break;
			case 5:
				HelpActivity thisActivity = (HelpActivity)target;

				// The first click sets pending and asks for a rating unless the "rated" preference
				// is true. A second click always finishes.
				if (thisActivity.pending) {
					thisActivity.finish();
				} else {
					thisActivity.pending = true;
					boolean doneRating = mainApplication.prefs
							.getBoolean("rated", false);
					if (!doneRating) {
						AppUtils.showRateDialog(thisActivity);
					} else {
						thisActivity.finish();
					}
				}
				break;
			case 6:
				// The tag must be an Integer. The cast unboxes it, so a tag of any other type
				// throws.
				int widgetId = (int) view.getTag();
				WidgetListActivity listActivity = (WidgetListActivity)target;

				final Intent intent =
						new Intent(listActivity, LauncherAppWidgetConfigureActivity.class);
				intent.setAction("LauncherAppWidgetConfigureActivity.ACTION_UPDATE_INFO");
				intent.putExtra("appWidgetId", widgetId);
				listActivity.startActivity(intent);
				break;
			case 7:
				ZoomAppListActivity zoomActivity = (ZoomAppListActivity)target;
				PackageManager packageManager = zoomActivity.getPackageManager();
				try {
					// getLaunchIntentForPackage returns null for a package with no launch entry.
					// In that case setFlags throws, and the catch starts this app's own launch
					// intent instead.
					Intent zoomToInstalledApp = packageManager
							.getLaunchIntentForPackage(view.getTag().toString());
					zoomToInstalledApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					zoomToInstalledApp
							.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					zoomActivity.startActivity(zoomToInstalledApp);
					zoomActivity.finish();
				} catch (Exception e) {
					Intent zoomToInstalledApp = packageManager
							.getLaunchIntentForPackage(zoomActivity.getPackageName());
					zoomActivity.startActivity(zoomToInstalledApp);
					zoomActivity.finish();
				}
				break;
			case 8:
				((AppSelectionAdapter)target).clickListener.onClick(view);
				break;
			default:
				((WidgetListAdapter)target).clickListener.onClick(view);
				break;
		}
	}

	/**
	 * Same as new ClickHandler(4, fragment).
	 */
	public ClickHandler(AppSelectionFragment appSelectionFragment) {
		this(4,appSelectionFragment);
	}
}
