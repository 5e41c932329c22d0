/*
 * Collects ad query signals for a placement through the Google Mobile Ads query API. Each call
 * generates query info for an interstitial or rewarded format. A request without a placement is
 * reported as an error through the collector's shared helper.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import group.SignalGroup;

import result.SignalResult;

import signals.SignalCollector;
import signals.SignalsStorage;

public final class ScarSignalProvider extends SignalCollector {
    public ScarSignalProvider(SignalsStorage queryInfoStore) {
    }

    @Override
    public final void requestSignal(Context context, String placementId, boolean isInterstitial, SignalGroup group, SignalResult result) {
        // The boolean picks the format: true gives INTERSTITIAL and false gives REWARDED. The
        // request is a default-built AdRequest.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, new AdRequest.Builder().build(), new QueryInfoCallback());
    }

    @Override
    public final void requestSignalWithoutPlacement(Context context, boolean isInterstitial, SignalGroup group, SignalResult result) {
        // Without a placement no query is generated; the group and result are handed straight to
        // the error report.
        SignalCollector.reportError("GMA v1920 - SCAR signal retrieval required a placementId", group, result);
    }
}
