package ads;

import android.content.Context;

import androidx.lifecycle.x_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import admeta.AdRequestInfo;

import scarads.InterstitialAdLoader;
import scarads.RewardedAdLoader;

import signals.SignalsCollector;

import tasks.DispatchRunnable;

import utils.AppUtils;

public final class ScarAdapter extends f_2 {

  public final x_2 queryInfoStore = new x_2();


  public ScarAdapter(c_2 adapterConfig) {
    super(adapterConfig);
    // The collector and both load methods share queryInfoStore. Loads look up query info by the
    // request's query key.
    a = new SignalsCollector(queryInfoStore);
  }

  @Override
  public final void a(Context context, AdRequestInfo scarAd, ScarRewardedAdHandler scarAdHandler) {
    // Uses the query info stored under this request's key. The loader is posted to run later, not
    // run on this call.
    QueryInfo adModel = (QueryInfo) queryInfoStore.a(scarAd.getQueryKey());
    RewardedAdLoader adapter =
        new RewardedAdLoader(
            context,
            adModel,
            scarAd,
            d);
    AppUtils.post(new DispatchRunnable(this, adapter, scarAd, 10));
  }


  @Override
  public final void b(Context context, AdRequestInfo scarAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
    QueryInfo adModel = (QueryInfo) queryInfoStore.a(scarAd.getQueryKey());
    InterstitialAdLoader adapter =
        new InterstitialAdLoader(
            context,
            adModel,
            scarAd,
            d);
    // Same as the rewarded path, but with the interstitial loader and a different constant.
    AppUtils.post(new DispatchRunnable(this, adapter, scarAd, 9));
  }


}
