// Stand-in for the Unity Ads SCAR interstitial ad loader.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import admeta.AdRequestInfo;

public class InterstitialAdLoader extends AdLoader {
    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdRequestInfo ad, IAdsErrorHandler errorHandler) {
        super(context, queryInfo, ad, errorHandler);
    }
}
