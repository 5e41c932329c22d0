package appcompat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The buttons of a dialog: each click sends the button's message, then message 1 closes the
 * dialog. The handler runs the button's listener for a message whose what is the button.
 */
public final class DialogController {
    public final DialogInterface dialog;
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
        }
    };

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
