/*
 * Zero-argument Kotlin callback, handed to the ad loader, that hides the native banner frame when
 * invoked. It keeps the frame it was given and does nothing if that frame is null.
 */
package com.welnoren.file.explorer.manager.base.office.activity;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class HideBannerAction extends Lambda implements Function0 {
    public final FrameLayout nativeBannerAds;
    public HideBannerAction(FrameLayout nativeBannerAds) {
        super(0);
        this.nativeBannerAds = nativeBannerAds;
    }
    @Override
    public Object invoke() {
        hide();
        return Unit.INSTANCE;
    }
    public final void hide() {
        if (nativeBannerAds != null) {
            // GONE rather than INVISIBLE, so the empty frame no longer takes layout space.
            nativeBannerAds.setVisibility(View.GONE);
        }
    }
}
