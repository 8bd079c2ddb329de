/*
 * Adapts ISAdQualityInitListener callbacks onto AdQualityManager for the owner's manager. A
 * failure is forwarded with its error and message to reportInitError, and a success goes to
 * onInitSuccess.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class InitListenerAdapter
        implements ISAdQualityInitListener
{
    public SdkInitFlow owner;

    public InitListenerAdapter(SdkInitFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message)
    {
        AdQualityManager.reportInitError(owner.owner, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess()
    {
        AdQualityManager.onInitSuccess(owner.owner);
    }
}
