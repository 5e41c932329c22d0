package tasks;

import com.unity3d.scar.adapter.common.f_2;

import admeta.AdRequestInfo;

import scarads.AdLoader;

/**
 * Runs an ad loader for an adapter; kind 9 loads an interstitial, 10 a rewarded ad.
 */
public final class DispatchRunnable implements Runnable {
    public final f_2 adapter;
    public final AdLoader loader;
    public final AdRequestInfo ad;
    public final int kind;

    public DispatchRunnable(f_2 adapter, AdLoader loader, AdRequestInfo ad, int kind) {
        this.adapter = adapter;
        this.loader = loader;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load(adapter);
    }
}
