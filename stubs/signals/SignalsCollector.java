// Stand-in for the Unity Ads SCAR signals collector: stores each placement's query info.
package signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import group.SignalGroup;

import result.SignalResult;

public class SignalsCollector extends SignalCollector {
    public final SignalsStorage store;

    public SignalsCollector(SignalsStorage store) {
        this.store = store;
    }

    @Override
    public void requestSignal(Context context, String placementId, boolean isInterstitial, SignalGroup group, SignalResult result) {
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, new AdRequest.Builder().build(), new QueryInfoGenerationCallback() {
            @Override
            public void onSuccess(QueryInfo queryInfo) {
                store.put(placementId, queryInfo);
                result.signals.put(placementId, queryInfo.query);
                group.leave();
            }

            @Override
            public void onFailure(String message) {
                reportError(message, group, result);
            }
        });
    }

    @Override
    public void requestSignalWithoutPlacement(Context context, boolean isInterstitial, SignalGroup group, SignalResult result) {
        reportError("A placement id is needed for SCAR signals", group, result);
    }
}
