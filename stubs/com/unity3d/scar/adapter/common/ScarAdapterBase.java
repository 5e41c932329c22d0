// Stand-in for the Unity Ads SCAR adapter base: keeps the signal collector, the error handler
// and the ads that have loaded, by placement.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.HashMap;
import java.util.Map;

import admeta.AdRequestInfo;

import signals.SignalCollector;

public abstract class ScarAdapterBase {
    public SignalCollector _signalCollector;
    /** Loaded ads by placement id. */
    public final Map<String, Object> _loadedAds = new HashMap<>();
    public final IAdsErrorHandler _adsErrorHandler;

    public ScarAdapterBase(IAdsErrorHandler adsErrorHandler) {
        this._adsErrorHandler = adsErrorHandler;
    }

    public abstract void loadRewardedAd(Context context, AdRequestInfo ad, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, AdRequestInfo ad, ScarInterstitialAdHandler handler);
}
