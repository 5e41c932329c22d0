// Stand-in for the Unity Ads signals result: signals by placement, or an error message.
package result;

import java.util.HashMap;
import java.util.Map;

public class SignalResult {
    public final Map<String, String> signals = new HashMap<>();
    public String errorMessage;
}
