/*
 * Shared ad-loading step. It builds an ad request that carries the ad unit id and the info id,
 * then hands it to the subclass's performLoad. Without an ad unit provider no request is made;
 * instead, an error built from the info provider goes to the error handler.
 */
package app.misc;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader implements AdLoader {
    public Context context;
    public AdInfoProvider adInfoProvider;
    public AdUnitProvider adUnitProvider;
    public ErrorHandler errorListener;

    public BaseAdLoader(Context context, AdInfoProvider adInfoProvider, AdUnitProvider adUnitProvider, ErrorHandler errorListener){
        this.context = context;
        this.adInfoProvider = adInfoProvider;
        this.adUnitProvider = adUnitProvider;
        this.errorListener = errorListener;
    }

    public void loadAd(AdLoadCallback adLoadCallback) {
        if (adUnitProvider != null) {
            // adInfoProvider is used here without a check, so it must be set whenever
            // adUnitProvider is.
            AdInfo adInfo = new AdInfo(adUnitProvider.getAdUnitId(), adInfoProvider.getAdInfoId());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            performLoad(adLoadCallback, request);
        } else {
            errorListener.handleError(ErrorFactory.create(adInfoProvider));
        }
    }

    /**
     * Subclasses perform the actual load with the prepared request and report through the
     * callback.
     */
    public abstract void performLoad(AdLoadCallback adLoadCallback, AdRequest request);
}
