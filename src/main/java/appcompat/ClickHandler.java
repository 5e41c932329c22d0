package appcompat;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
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

	public int kind;
	public final Object target;

	/**
	 * Defaults to kind 6, which opens widget configuration.
	 */
	public ClickHandler(WidgetListActivity og) {
		this(6, og);
	}

	public ClickHandler(int kind,Object Obj) {
		this.kind = kind;
		this.target = Obj;
	}

	@Override
	public final void onClick(View view) {
		// The target's type must match the kind, or the cast throws ClassCastException. 0 dialog
		// buttons, 1 toolbar, 2 preference, 3 date picker, 4 app selection, 5 help, 6 widget list,
		// 7 zoom list, 8 and above delegate.
		switch (kind) {
			case 0:
				DialogController thisOwner = (DialogController)target;

				Message msg = null;
				if (view == thisOwner.positiveButton && (thisOwner.positiveMessage != null)) {
					// Message.obtain copies the stored message, so the same template can be sent
					// again on later clicks.
					msg = Message.obtain(thisOwner.positiveMessage);
				} else if (view == thisOwner.negativeButton && (thisOwner.negativeMessage != null)) {
					msg = Message.obtain(thisOwner.negativeMessage);
				} else if (view == thisOwner.neutralButton && (thisOwner.neutralMessage != null)) {
					msg = Message.obtain(thisOwner.neutralMessage);
				}
				if (msg != null) {
					msg.sendToTarget();
				}

				// Sent after every click, including a button with no message of its own.
				thisOwner.handler.obtainMessage(1, thisOwner.dialog)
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
				// The tag holds the list position as text. A non-numeric tag throws
				// NumberFormatException.
				final int position = Integer.valueOf(view.getTag().toString());
				AppSelectionFragment thisObj = (AppSelectionFragment)target;

				String packageName = (String) thisObj.allApps.get(position);

				boolean isQuoteRecordFound = false;
				QuoteRecord quoteRecord = null;
				int rowId = 0;
				if (thisObj.selectedApps != null && thisObj.selectedApps.size() > 0) {
					for (int i = 0; i < thisObj.selectedApps.size(); i++) {
						// Records match when their language field equals the package name,
						// ignoring case.
						if (((QuoteRecord) thisObj.selectedApps.get(i)).language.equalsIgnoreCase(packageName)) {
							quoteRecord = (QuoteRecord) thisObj.selectedApps.get(i);
							isQuoteRecordFound = true;
							break;
						}
					}

					// there is already a record in the database
					if (isQuoteRecordFound) {
						// Toggle: an existing record is deleted by row id. Otherwise a new one is
						// inserted below.
						rowId = quoteRecord.rowId;
						thisObj.activity.getContentResolver().delete(QuoteContentProvider.CONTENT_URI,
								"_id=" + rowId, null);
					}
					else {
						String shortcutName = AppUtils.getAppName(thisObj.activity, packageName);
						ContentValues values = new ContentValues();
						values.put("uniqueIdentifier", (String) null);
						values.put("category", (String) null);
						values.put("description", (String) null);
						values.put("language", packageName);
						values.put("shortcutName", shortcutName);
						values.put("recordid", Integer.valueOf(thisObj.widgetId));
						ContentUris.parseId(thisObj.activity.getContentResolver()
								.insert(QuoteContentProvider.CONTENT_URI, values));
					}
				}
				else {
					// With no selection at all, clicking always inserts.
					String shortcutName = AppUtils.getAppName(thisObj.activity, packageName);
					ContentValues values = new ContentValues();
					values.put("uniqueIdentifier", (String) null);
					values.put("category", (String) null);
					values.put("description", (String) null);
					values.put("language", packageName);
					values.put("shortcutName", shortcutName);
					values.put("recordid", Integer.valueOf(thisObj.widgetId));
					ContentUris.parseId(thisObj.activity.getContentResolver()
							.insert(QuoteContentProvider.CONTENT_URI, values));
				}

				// Reloads the selection from the provider and rebuilds the adapter, so the list
				// shows the toggled state. The scroll then returns to selectionMode.
				thisObj.selectedApps =
						QuoteRecord
								.getQuotesForRecord(thisObj.activity,
										thisObj.widgetId);
				thisObj.adapter =
						new AppSelectionAdapter(thisObj.activity, thisObj.widget, thisObj.allApps,
								thisObj.allApps.size(), new ClickHandler(4, thisObj));
				thisObj.appList
						.setAdapter(thisObj.adapter);
				thisObj.adapter.notifyDataSetChanged();

				thisObj.layoutManager
						.scrollToPosition(thisObj.selectionMode);
				break;
			case 5:
				Context act  = (Context)target;
				HelpActivity thisActivity = (HelpActivity)target;

				// The first click sets pending and asks for a rating only if none was given. Any
				// later click finishes.
				if (thisActivity.pending) {
					thisActivity.finish();
				} else {
					thisActivity.pending = true;
					boolean doneRating = mainApplication.prefs
							.getBoolean("rated", false);
					if (!doneRating) {
						AppUtils.showRateDialog((HelpActivity) act);
					} else {
						thisActivity.finish();
					}
				}
				break;
			case 6:
				// The tag must be an Integer widget id, since it is unboxed directly.
				int src = (int) view.getTag();
				WidgetListActivity thisOwner2 = (WidgetListActivity)target;

				final Intent intent =
						new Intent(thisOwner2, LauncherAppWidgetConfigureActivity.class);
				intent.setAction("LauncherAppWidgetConfigureActivity.ACTION_UPDATE_INFO");
				intent.putExtra("appWidgetId", src);
				thisOwner2.startActivity(intent);
				break;
			case 7:
				ZoomAppListActivity thisObj1 = (ZoomAppListActivity)target;
				PackageManager packageManager = thisObj1.getPackageManager();
				try {
					Intent zoomToInstalledApp = packageManager
							.getLaunchIntentForPackage(view.getTag().toString());
					// setFlags replaces any flags the launch intent had. NO_ANIMATION is then
					// added on top.
					zoomToInstalledApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					zoomToInstalledApp
							.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					thisObj1.startActivity(zoomToInstalledApp);
					thisObj1.finish();
				} catch (Exception e) {
					Intent zoomToInstalledApp = packageManager
							.getLaunchIntentForPackage(thisObj1.getPackageName());
					thisObj1.startActivity(zoomToInstalledApp);
					thisObj1.finish();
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
	 * Defaults to kind 4, which toggles app selection.
	 */
	public ClickHandler(AppSelectionFragment appSelectionFragment) {
		this(4,appSelectionFragment);
	}
}
