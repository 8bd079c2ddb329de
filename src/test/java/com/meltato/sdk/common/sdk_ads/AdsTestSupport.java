/*
 * Puts a test on Wi-Fi with nothing paid. The active network gets a Wi-Fi transport,
 * BillingHelper's instance is released, and BillingProcessor's recorded purchases are cleared.
 * AdsConfig's removeAds and premium flags are set to false.
 */
package com.meltato.sdk.common.sdk_ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.misc.AdsConfig;
import app.misc.BillingHelper;
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Puts a test on Wi-Fi with an unpaid store. */
final class AdsTestSupport {
    private AdsTestSupport() {
    }

    static void onlineAndUnpaid(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Only the Wi-Fi transport is added; no capability is set.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        BillingHelper.Companion.getInstance().release();
        BillingProcessor.clearPurchases();
        AdsConfig.INSTANCE.setRemoveAds(false);
        AdsConfig.INSTANCE.setPremium(false);
    }
}
