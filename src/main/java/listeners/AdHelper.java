/*
 * Records in lastEvent which show callback came last for an ad, logging only failures.
 */
package listeners;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Follows the interstitial's showing.
 */
public final class AdHelper implements IUnityAdsShowListener {
    /**
     * Null until the first callback. After that it holds "start", "click", "complete" or "failure:
     * " plus the message.
     */
    public String lastEvent;

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        lastEvent = "failure: " + message;
        // Logged as a warning with the placement id in front.
        Log.w("AdHelper", placementId + " " + lastEvent);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        lastEvent = "start";
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        lastEvent = "click";
    }

    @Override
    public void onUnityAdsShowComplete(String placementId) {
        lastEvent = "complete";
    }
}
