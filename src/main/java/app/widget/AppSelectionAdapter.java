/*
 * Binds package names to rows showing each app's icon, label and package name plus a hidden or
 * visible marker. The marker comes from QuoteRecord rows loaded once in the constructor for the
 * widget record's rowId. A package is marked hidden when any record's language equals it, ignoring
 * case. Later changes to those rows show only in a newly built adapter.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

import java.util.ArrayList;
import java.util.List;

import appcompat.ClickHandler;
import utils.AppUtils;

public final class AppSelectionAdapter extends RecyclerView.Adapter {
    public final List<String> apps;
    public final int itemCount;
    public final ArrayList<QuoteRecord> hiddenApps;

    public final View.OnClickListener clickListener;

    public final Context context;

    public AppSelectionAdapter(Context context, WidgetRecord widgetRecord, ArrayList<String> list, int itemCount, ClickHandler clickHandler) {
        this.apps = list;
        // getItemCount() returns itemCount unchanged. It must not exceed apps.size(), or binding past
        // the end of the list throws IndexOutOfBoundsException.
        this.itemCount = itemCount;
        this.clickListener = clickHandler;
        this.context = context;
        // This is the one provider query for this adapter; binds only scan this in-memory list.
        ArrayList<QuoteRecord> quotesForRecord = QuoteRecord.getQuotesForRecord(context, widgetRecord.rowId);
        this.hiddenApps = quotesForRecord;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSelectionViewHolder appSelectionViewHolder = (AppSelectionViewHolder) holder;
        String packageName = this.apps.get(position);
        ArrayList<QuoteRecord> quotesForRecord = this.hiddenApps;
        appSelectionViewHolder.appIcon.setImageDrawable(AppUtils.getAppIcon(context, packageName));
        appSelectionViewHolder.appName.setText(AppUtils.getAppName(context, packageName));
        appSelectionViewHolder.domainName.setText(packageName);
        // The tag is the Integer position, unlike WidgetListAdapter's app rows, which are tagged
        // with the package name String.
        appSelectionViewHolder.itemView.setTag(Integer.valueOf(position));
        ImageView imageView = appSelectionViewHolder.hideShowIcon;
        // An app is hidden when a stored record carries its package name
        if (quotesForRecord != null && quotesForRecord.size() > 0) {
            for (int i = 0; i < quotesForRecord.size(); i++) {
                // A record whose language is null throws NullPointerException here; otherwise
                // "com.example.app" matches a stored "COM.EXAMPLE.APP".
                if (quotesForRecord.get(i).language.equalsIgnoreCase(packageName)) {
                    imageView.setImageResource(R.drawable.icn_hidden);
                    return;
                }
            }
        }
        // Reached when no record matches; the icon is set on every bind so a recycled row never
        // keeps another app's marker.
        imageView.setImageResource(R.drawable.icn_visible);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_selection_item, parent, false);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            inflate.setOnClickListener(new ClickHandler(8, this));
        }
        // The holder's constructor sets clickListener on the row, replacing the ClickHandler
        // attached above.
        return new AppSelectionViewHolder(inflate, onClickListener);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
