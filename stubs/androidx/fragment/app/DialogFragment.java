// Stand-in for androidx.fragment's DialogFragment: shows the fragment's view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment {
    public Dialog dialog;
    public String tag;

    /**
     * Runs the fragment's callbacks at once in this stub, unlike the library, whose show commits a
     * transaction that runs later.
     */
    public void show(FragmentManager manager, String tag) {
        this.activity = manager.activity;
        this.tag = tag;
        manager.fragments.put(tag, this);
        onCreate(null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = onCreateView(LayoutInflater.from(activity), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            manager.fragments.remove(tag);
            onDestroyView();
        });
        dialog.show();
        onStart();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
