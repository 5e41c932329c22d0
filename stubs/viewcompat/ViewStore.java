// Stand-in for androidx.core's ViewCompat per-view store.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewStore {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
