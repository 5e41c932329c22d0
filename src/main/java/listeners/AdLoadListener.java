/*
 * Shows an ad the moment its placement finishes loading, and only logs a failed load.
 */
package listeners;

import android.util.Log;

import com.draletro.appfolderswidgetfree.activities.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the interstitial once it has loaded.
 */
public final class AdLoadListener implements IUnityAdsLoadListener {
    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The activity's helper is passed as the show listener, so it receives that ad's show
        // callbacks.
        UnityAds.show(activity, placementId, activity.helper);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A failed load is only logged; nothing here retries it or tells the activity.
        Log.w("AdLoadListener", placementId + " failed to load: " + message);
    }
}
