package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import utils.AppUtils;

/**
 * Opens the store page of the paid edition, whose id is this app's id without its trailing "free".
 */
public final class BuyClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final AlertDialog dialog;

    public BuyClickListener(Context context, Activity activity, AlertDialog dialog) {
        this.context = context;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String id = context.getPackageName();
        AppUtils.openStorePage(activity, id.endsWith("free") ? id.substring(0, id.length() - 4) : id);
    }
}
