/*
 * Delayed second launch path from loadAdsFromList. Once the 2000 ms delay has passed, it builds an
 * ad instance from the URL that fetchUrl returned and launches it with isLoaded true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

public final class LoadAdTask extends BaseTask2 {
    public AdQualityController controller;
    public Context context;
    public String adId;
    public AdResult callback;
    public String placementId;
    public String requestId;
    public AdRequest2 request;

    public LoadAdTask(AdQualityController controller, Context context, String adId, AdResult callback, String placementId, String requestId, AdRequest2 request) {
        this.controller = controller;
        this.context = context;
        this.adId = adId;
        this.callback = callback;
        this.placementId = placementId;
        this.requestId = requestId;
        this.request = request;
    }

    @Override
    public final void run() {
        // adId holds that URL. If it is null, createAdHelper returns null, and the queued
        // AdReportTask skips its work.
        final AdInstance createAd = AdQualityController.createAdHelper(controller, this.context, this.adId, this.callback);
        final AdInstance adInstance = createAd;
        AdQualityController.invokeLaunchAd(controller, this.context, this.placementId, this.requestId, this.request, adInstance, true, this.callback);
    }
}
