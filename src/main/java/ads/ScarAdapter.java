/*
 * Loads rewarded and interstitial ads from stored query info. The constructor shares
 * queryInfoStore with a SignalsCollector. Each load method then reads that store by the request's
 * query key and builds a loader from the context, the stored QueryInfo and the error handler. It
 * hands the loader to AppUtils.post inside a DispatchRunnable.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import admeta.AdRequestInfo;

import scarads.InterstitialAdLoader;
import scarads.RewardedAdLoader;

import signals.SignalsCollector;
import signals.SignalsStorage;

import tasks.DispatchRunnable;

import utils.AppUtils;

public final class ScarAdapter extends ScarAdapterBase {

  /**
   * Filled through the SignalsCollector built in the constructor. A load passes whatever the store
   * returns for its key straight to the loader.
   */
  public final SignalsStorage queryInfoStore = new SignalsStorage();


  public ScarAdapter(IAdsErrorHandler adsErrorHandler) {
    super(adsErrorHandler);
    _signalCollector = new SignalsCollector(queryInfoStore);
  }

  @Override
  public final void loadRewardedAd(Context context, AdRequestInfo scarAd, ScarRewardedAdHandler scarAdHandler) {
    QueryInfo adModel = (QueryInfo) queryInfoStore.getQueryInfoMetadata(scarAd.getQueryKey());
    RewardedAdLoader adapter =
        new RewardedAdLoader(
            context,
            adModel,
            scarAd,
            _adsErrorHandler);
    // Apart from the loader type, the trailing number is all that differs from the interstitial
    // dispatch, which passes 9.
    AppUtils.post(new DispatchRunnable(this, adapter, scarAd, 10));
  }


  @Override
  public final void loadInterstitialAd(Context context, AdRequestInfo scarAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
    QueryInfo adModel = (QueryInfo) queryInfoStore.getQueryInfoMetadata(scarAd.getQueryKey());
    InterstitialAdLoader adapter =
        new InterstitialAdLoader(
            context,
            adModel,
            scarAd,
            _adsErrorHandler);
    AppUtils.post(new DispatchRunnable(this, adapter, scarAd, 9));
  }


}
