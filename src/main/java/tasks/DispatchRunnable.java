package tasks;

import com.unity3d.scar.adapter.common.ScarAdapterBase;

import admeta.AdRequestInfo;

import scarads.AdLoader;

/**
 * Runs an ad loader for an adapter; kind 9 loads an interstitial, 10 a rewarded ad.
 */
public final class DispatchRunnable implements Runnable {
    public final ScarAdapterBase adapter;
    public final AdLoader loader;
    public final AdRequestInfo ad;
    public final int kind;

    public DispatchRunnable(ScarAdapterBase adapter, AdLoader loader, AdRequestInfo ad, int kind) {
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
