/*
 * Result callback that, when run, asks AdQualityManager to retry initialization for the owning
 * SdkInitFlow's manager.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RetryCallback implements AppExecutor.ResultCallback
{
    public SdkInitFlow owner;

    public RetryCallback(SdkInitFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        AdQualityManager.retryInit(owner.owner);
    }
}
