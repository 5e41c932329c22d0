// Stand-in for the Unity Ads SCAR ad loaders' base: an ad built from the stored query info.
// No ad network: with query info the ad counts as loaded; without it the error handler is told.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.ScarAdapterBase;

import admeta.AdRequestInfo;

public abstract class AdLoader {
    public final Context context;
    public final QueryInfo queryInfo;
    public final AdRequestInfo ad;
    public final IAdsErrorHandler errorHandler;

    public AdLoader(Context context, QueryInfo queryInfo, AdRequestInfo ad, IAdsErrorHandler errorHandler) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.ad = ad;
        this.errorHandler = errorHandler;
    }

    /** Loads the ad and keeps it in the adapter under its placement. */
    public void load(ScarAdapterBase adapter) {
        if (queryInfo == null) {
            errorHandler.handleError("Missing queryInfoMetadata for ad " + ad.placementId);
            return;
        }
        adapter._loadedAds.put(ad.placementId, this);
    }
}
