// Stand-in for the Unity Ads SCAR rewarded ad loader.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import admeta.AdRequestInfo;

public class RewardedAdLoader extends AdLoader {
    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdRequestInfo ad, IAdsErrorHandler errorHandler) {
        super(context, queryInfo, ad, errorHandler);
    }
}
