// Stand-in for androidx.fragment's FragmentManager: keeps the dialog fragments an activity shows.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    public final FragmentActivity activity;
    public final Map<String, Fragment> fragments = new HashMap<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }
}
