/*
 * First initialization step, run by startInit. It loads ad states from SdkConfig and starts
 * loading ads for the placement ids from AdUtils, with runnable as the final action. It then
 * requests configuration, and ConfigCallback later reloads the states and activates pending ads.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

public final class StartInitTask extends BaseTask2 {
    public final AdQualityController controller;
    public Context context;
    public Runnable runnable;

    public StartInitTask(final AdQualityController controller, final Context context, final Runnable runnable) {
        this.controller = controller;
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        final SdkConfig instance = SdkConfig.getInstance();
        AdQualityController.setAdStates(this.controller, instance.getAdStates());
        AdQualityController.invokeLoadAdsByIds(this.controller, this.context, AdUtils.getPlacementIds(), this.runnable);
        // The config request comes last, so placement loading starts with whatever states
        // SdkConfig already holds.
        SdkConfig.getInstance().requestConfig(new ConfigCallback(this));
    }
}
