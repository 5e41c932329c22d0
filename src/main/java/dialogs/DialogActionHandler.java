/*
 * Handles a dialog button for the given kind; only kind 2 acts, and it ignores which button was
 * pressed.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button actions; kind 2 restarts the app.
 */
public final class DialogActionHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DialogActionHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            Intent restart = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            // NEW_TASK with CLEAR_TASK drops the app's current task, so the launch intent starts a
            // fresh one at the launcher activity. Finishing this activity afterwards removes it as
            // well.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(restart);
            activity.finish();
        }
    }
}
