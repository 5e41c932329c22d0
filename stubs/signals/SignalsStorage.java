// Stand-in for a keyed store of the ads library (query infos by key).
package signals;

import java.util.HashMap;
import java.util.Map;

public class SignalsStorage {
    public final Map<String, Object> entries = new HashMap<>();

    public Object getQueryInfoMetadata(String key) {
        return entries.get(key);
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }
}
