// Stand-in for the Unity Ads SCAR signal collector base.
package signals;

import android.content.Context;

import group.SignalGroup;

import result.SignalResult;

public abstract class SignalCollector {
    public abstract void requestSignal(Context context, String placementId, boolean isInterstitial, SignalGroup group, SignalResult result);

    public abstract void requestSignalWithoutPlacement(Context context, boolean isInterstitial, SignalGroup group, SignalResult result);

    /** Records the error and leaves the group. */
    public static void reportError(String message, SignalGroup group, SignalResult result) {
        result.errorMessage = message;
        group.leave();
    }
}
