// Stand-in for a keyed store of the ads library (query infos by key).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public final Map<String, Object> entries = new HashMap<>();

    public Object a(String key) {
        return entries.get(key);
    }

    public void b(String key, Object value) {
        entries.put(key, value);
    }
}
