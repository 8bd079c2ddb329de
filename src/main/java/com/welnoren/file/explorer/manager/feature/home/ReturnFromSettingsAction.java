/*
 * Stored as the activity's resume action after the second permission screen sends the user to app
 * settings. onResume invokes it once storage permission is held, and it opens MainActivity with
 * grant analytics enabled.
 */
package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ReturnFromSettingsAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ReturnFromSettingsAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        SplashActivity.launchMainScreenFrom(this.activity, true);
    }
}
