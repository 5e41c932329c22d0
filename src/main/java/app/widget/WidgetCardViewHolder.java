package app.widget;

import android.view.View;
import android.widget.TextView;

import com.draletro.appfolderswidgetfree.R;

import d1.e1_2;

public final class WidgetCardViewHolder extends e1_2 {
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
