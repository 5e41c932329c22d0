/*
 * Fills a factory's list of app names on a background thread. It first uses the quote records
 * stored for the factory's widget and falls back to every installed app package when the list ends
 * up empty, then sets the factory's count from the list size.
 */
package app.selection;

import java.util.List;

import app.widget.QuoteRecord;
import app.widget.WidgetRecord;

import utils.AppUtils;

public final class AppListLoader extends Thread {
    public final AppsRemoteViewsFactory factory;

    public AppListLoader(AppsRemoteViewsFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void run() {
        // The list is cleared first, so each run replaces the previous result instead of adding to
        // it.
        factory.appNames.clear();
        int widgetId = factory.widgetId;
        // When no widget row exists for the id, nothing is added and the fallback below fills the
        // list.
        WidgetRecord settings = WidgetRecord.loadByWidgetId(factory.context, widgetId);
        if (settings != null) {
            for (QuoteRecord quoteRecord : (List<QuoteRecord>) QuoteRecord.getQuotesForRecord(factory.context, settings.rowId)) {
                factory.appNames.add(quoteRecord.language);
            }
        }
        // Fall back to all apps when the widget has none selected
        List appNames = factory.appNames;
        if (appNames == null || appNames.size() == 0) {
            factory.appNames = AppUtils.getAppPackages(factory.context);
        }

        // The count is set last, so it always matches the list that was finally chosen.
        factory.count = factory.appNames.size();
    }
}
