/*
 * Holds one app-icon row: it finds the imgAppIcon view, sets the given listener on the whole row,
 * replacing any set before, and keeps the Context that WidgetListAdapter loads icons with.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

public final class AppIconViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final ImageView appIcon;

    public AppIconViewHolder(Context context, View view, View.OnClickListener onClickListener) {
        super(view);
        this.appIcon = (ImageView) view.findViewById(R.id.imgAppIcon);
        view.setOnClickListener(onClickListener);
        this.context = context;
    }
}
