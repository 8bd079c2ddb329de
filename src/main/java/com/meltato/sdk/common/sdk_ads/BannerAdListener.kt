/*
 * Implements AdsCallback2 for a banner. Each callback except open logs an analytics event tagged
 * BANNER, with the same adId, LOAD_ADS action and 0L value. A load hides and empties one
 * FrameLayout inside the container and then runs onLoaded. A failure hides the whole container and
 * then runs onFail.
 */
package com.meltato.sdk.common.sdk_ads

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.misc.AnalyticsLogger
import app.misc.AdsCallback2
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult

/**
 * Class: BannerAdListener
 * - AdsCallback2 implementation with analytics and container cleanup.
 */
internal class BannerAdListener(
    private val activity: Activity,
    private val adId: String,
    private val container: ViewGroup,
    private val onLoaded: (() -> Unit)?,
    private val onFail: () -> Unit
) : AdsCallback2 {

    /**
     * Method: onAdClosed
     * - Tracks close.
     * - Returns: Unit.
     */
    override fun onAdClosed(param: String, typeAds: String) {
        // Closing only logs; the views and both callbacks stay untouched.
        AnalyticsLogger.logAdTrack(
            activity,
            ActionAdsName.BANNER,
            StatusAdsResult.CLOSE,
            adId,
            ActionWithAds.LOAD_ADS,
            typeAds,
            0L
        )
    }

    /**
     * Method: onAdLoaded
     * - Tracks load and clears container.
     * - Returns: Unit.
     */
    override fun onAdLoaded(param: String, typeAds: String) {
        // Logging comes before the view changes, so the event is recorded even when the lookup
        // below finds nothing.
        AnalyticsLogger.logAdTrack(
            activity,
            ActionAdsName.BANNER,
            StatusAdsResult.LOADED,
            adId,
            ActionWithAds.LOAD_ADS,
            typeAds,
            0L
        )
        // findViewById returns null when no such FrameLayout is in the container. The safe call
        // then skips the clearing, but onLoaded still runs.
        container.findViewById<FrameLayout>(R.id.l)?.apply {
            // Children are removed and the frame is set to GONE, so it takes no layout space.
            this.removeAllViews()
            this.visibility = View.GONE
        }
        // A null onLoaded means a successful load ends here.
        onLoaded?.invoke()
    }

    /**
     * Method: onAdOpened
     * - Skips analytics for open event.
     * - Returns: Unit.
     */
    override fun onAdOpened(param: String, typeAds: String) {
        // No-op
    }

    /**
     * Method: onAdFailed
     * - Tracks failure and notifies fallback.
     * - Returns: Unit.
     */
    override fun onAdFailed(param: String, typeAds: String) {
        AnalyticsLogger.logAdTrack(
            activity,
            ActionAdsName.BANNER,
            StatusAdsResult.LOAD_FAIL,
            adId,
            ActionWithAds.LOAD_ADS,
            typeAds,
            0L
        )
        // On failure the whole container is hidden, not only the inner frame that a load clears.
        container.visibility = View.GONE
        LoggerUtil.d("ConfigAds_ onAdBannerFailed")
        // onFail is non-null, unlike onLoaded, so every failure reaches the caller after logging
        // and hiding.
        onFail()
    }

    /**
     * Method: onAdClicked
     * - Tracks click.
     * - Returns: Unit.
     */
    override fun onAdClicked(param: String, typeAds: String) {
        AnalyticsLogger.logAdTrack(
            activity,
            ActionAdsName.BANNER,
            StatusAdsResult.CLICKED,
            adId,
            ActionWithAds.LOAD_ADS,
            typeAds,
            0L
        )
    }

    /**
     * Method: onAdImpression
     * - Tracks impression.
     * - Returns: Unit.
     */
    override fun onAdImpression(param: String, typeAds: String) {
        AnalyticsLogger.logAdTrack(
            activity,
            ActionAdsName.BANNER,
            StatusAdsResult.IMPRESSION,
            adId,
            ActionWithAds.LOAD_ADS,
            typeAds,
            0L
        )
    }
}
