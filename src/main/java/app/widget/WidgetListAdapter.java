/*
 * Serves one of two row kinds for the whole adapter, fixed by its viewType field. With 0, data
 * must be a List of package names shown as app icons; otherwise data must be an int array of
 * widget ids shown as cards titled with the stored widget's imagePath. itemCount is returned as
 * given and must not exceed the data's length. onCreateViewHolder and onBindViewHolder both switch
 * on the same field, so each holder cast matches the holder made.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

import java.util.List;

import appcompat.ClickHandler;
import utils.AppUtils;

public final class WidgetListAdapter extends RecyclerView.Adapter {
    // 0: list of app package names, otherwise: array of widget ids
    public final int viewType;
    public final Object data;
    public final int itemCount;
    public final View.OnClickListener clickListener;

    public final Context context;

    public WidgetListAdapter(Context context, Object data, int itemCount, ClickHandler clickHandler, int viewType) {
        this.viewType = viewType;
        this.data = data;
        this.itemCount = itemCount;
        this.clickListener = clickHandler;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.data;
        switch (viewType) {
            case 0:
                AppIconViewHolder appIconViewHolder = (AppIconViewHolder) holder;
                String appPackageName = (String) ((List) obj).get(position);
                // The icon loads with the Context kept by the holder, which is this adapter's
                // context.
                Context context = appIconViewHolder.context;
                AppUtils.getAppName(context, appPackageName);
                appIconViewHolder.appIcon.setImageDrawable(AppUtils.getAppIcon(context, appPackageName));
                // The row's tag is the package name String, not a position.
                appIconViewHolder.itemView.setTag(appPackageName);
                return;
            default:
                WidgetCardViewHolder widgetCardViewHolder = (WidgetCardViewHolder) holder;
                // data must be an int[] here, or the cast throws ClassCastException.
                Integer widgetId = Integer.valueOf(((int[]) obj)[position]);
                // Each bind issues one provider query. When no record exists, both text views are
                // emptied as on a new card, so a recycled card shows no other widget's text.
                WidgetRecord widgetRecord = WidgetRecord.loadByWidgetId(this.context, widgetId.intValue());
                if (widgetRecord != null) {
                    widgetCardViewHolder.headerView.setText(widgetRecord.imagePath);
                    // For imagePath "Work" this reads "Widget Title: Work"; a null imagePath gives
                    // "Widget Title: null".
                    widgetCardViewHolder.detailView.setText("Widget Title: " + widgetRecord.imagePath);
                } else {
                    widgetCardViewHolder.headerView.setText("");
                    widgetCardViewHolder.detailView.setText("");
                }
                View view = widgetCardViewHolder.itemView;
                view.setTag(widgetId);
                // The listener is attached on every bind from the one the holder stored, so card
                // clicks reach the adapter's clickListener with the widget id as tag.
                view.setOnClickListener(widgetCardViewHolder.clickListener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View.OnClickListener onClickListener = this.clickListener;
        // The adapter's viewType is fixed for the whole adapter, so every row of one adapter uses
        // the same layout.
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
                if (onClickListener != null) {
                    inflate.setOnClickListener(new ClickHandler(9, this));
                }
                // The holder's constructor sets clickListener on the row, replacing the
                // ClickHandler attached above.
                return new AppIconViewHolder(this.context, inflate, onClickListener);
            default:
                return new WidgetCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_card, parent, false), onClickListener);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
