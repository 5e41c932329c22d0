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

public abstract class f_2 {
    /** The signal collector. */
    public SignalCollector a;
    /** Loaded ads by placement id. */
    public final Map<String, Object> b = new HashMap<>();
    /** The error handler. */
    public final c_2 d;

    public f_2(c_2 errorHandler) {
        this.d = errorHandler;
    }

    /** Loads a rewarded ad. */
    public abstract void a(Context context, AdRequestInfo ad, ScarRewardedAdHandler handler);

    /** Loads an interstitial ad. */
    public abstract void b(Context context, AdRequestInfo ad, ScarInterstitialAdHandler handler);
}
