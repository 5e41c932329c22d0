/*
 * Holds the header and detail text views of one widget card and only stores the click listener;
 * WidgetListAdapter sets it on the card on each bind.
 */
package app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

public final class WidgetCardViewHolder extends RecyclerView.ViewHolder {
    public final View.OnClickListener clickListener;
    public final TextView detailView;
    public final TextView headerView;

    public WidgetCardViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.headerView = (TextView) view.findViewById(R.id.txtHeader);
        this.detailView = (TextView) view.findViewById(R.id.txtDetail);
        this.clickListener = onClickListener;
    }
}
