/*
 * Finds the icon, hide/show marker, app name and package name views of one app-selection row by id
 * and sets the given listener on the row, replacing any listener set before, such as the
 * ClickHandler AppSelectionAdapter attaches.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.appfolderswidgetfree.R;

public final class AppSelectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView domainName;
    public final ImageView hideShowIcon;

    public AppSelectionViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.appIcon = (ImageView) view.findViewById(R.id.imgAppIcon);
        this.hideShowIcon = (ImageView) view.findViewById(R.id.imgHideShow);
        this.appName = (TextView) view.findViewById(R.id.txtAppName);
        this.domainName = (TextView) view.findViewById(R.id.txtAppDomainName);
        view.setOnClickListener(onClickListener);
    }
}
