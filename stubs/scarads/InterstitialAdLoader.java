// Stand-in for the Unity Ads SCAR interstitial ad loader.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;

import admeta.AdRequestInfo;

public class InterstitialAdLoader extends AdLoader {
    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdRequestInfo ad, c_2 errorHandler) {
        super(context, queryInfo, ad, errorHandler);
    }
}
