// Stand-in for androidx.fragment's Fragment, under the member names the app calls.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The arguments. */
    public Bundle h;
    public FragmentActivity activity;

    public void setArguments(Bundle arguments) {
        h = arguments;
    }

    /** The activity this fragment is attached to. */
    public final FragmentActivity h() {
        return activity;
    }

    /** Create. */
    public void t(Bundle savedInstanceState) {
    }

    /** Create the view. */
    public View u(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** Start. */
    public void w() {
    }

    /** Destroy the view. */
    public void D() {
    }
}
