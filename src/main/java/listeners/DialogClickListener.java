/*
 * Dismisses the unlock dialog on every tap, then starts one billing flow for the chosen kind.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.draletro.appfolderswidgetfree.activities.MainActivity;

/**
 * The unlock dialog's choices: 0 gives a tip and 2 unlocks, each through a billing flow; 1 closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickListener(MainActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Kinds 0 and 2 pass the product ids "tip" and "unlock_pro" to the activity's billing
        // client. Kind 1, or any other kind, only closes the dialog.
        if (kind == 0) {
            activity.billingClient.launchBillingFlow(activity, "tip");
        } else if (kind == 2) {
            activity.billingClient.launchBillingFlow(activity, "unlock_pro");
        }
    }
}
