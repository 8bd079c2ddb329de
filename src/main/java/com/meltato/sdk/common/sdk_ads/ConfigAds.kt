package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.misc.AdsCache
import app.misc.AdsListener
import app.misc.AppOpenManager
import app.misc.BannerLoader
import app.misc.InterstitialAds
import app.misc.MaxNativeAdLoader
import app.misc.NativeBannerAds
import app.misc.PurchaseManager
import app.misc.ShowCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetails
import java.lang.ref.WeakReference

/**
 * The app's ad manager: reads the ad set-up from remote config, loads and shows the splash,
 * in-app, exit and resume ads, fills banner and native slots, and keeps the state the loaders
 * share (last show time, placement, the screen the user came from, accumulated ad revenue).
 *
 * No ad is loaded or shown for a user whose ads are removed or who is premium
 * (PurchaseManager); their flows go straight to the action that follows the ad.
 */
class ConfigAds private constructor() : AdsCache {

    companion object {
        /** Remote-config keys of the ad set-up (JSON values). */
        const val KEY_FULL_ADS = "full_ads_config"
        const val KEY_OPEN_ADS = "open_ads_config"
        const val KEY_BANNER_ADS = "banner_ads_config"
        const val KEY_NATIVE_ADS = "native_ads_config"
        const val KEY_BANNER_BACKUP = "banner_backup_config"
        const val KEY_USER_BILLING = "user_billing_details"

        /** Remote-config keys copied into getConfigMap(). */
        private val CONFIG_KEYS = listOf("enable_notify", "other_sub_id", "other_pur_id", "total_rev_push_event")

        @Volatile
        private var instance: ConfigAds? = null

        @JvmStatic
        fun getInstance(): ConfigAds =
            instance ?: synchronized(this) { instance ?: ConfigAds().also { instance = it } }
    }

    private val gson = Gson()
    private var application: Application? = null
    private var adsAction: CommonAdsAction? = null
    private var fromScreen: String = ""
    private var adsPlacement: String = ""
    private var lastShowAdsTime: Long = 0L
    private var totalRevenue: Float = 0f
    private var configMap: MutableMap<String, Any> = HashMap()
    private var splashActivity: WeakReference<Activity>? = null
    private var fullAdsLoaded = false
    private var isAdsShowing = false
    private var bannerLayout: IronSourceBannerLayout? = null

    // region init

    /** Reads the remote config into the config map (called from AppInitializer.initSdks). */
    fun j0(app: Application) {
        application = app
        val remote = getRemoteConfig() ?: return
        val map = HashMap<String, Any>()
        for (key in CONFIG_KEYS) {
            val value = remote.getString(key)
            if (value.isEmpty()) continue
            map[key] = if (key == "total_rev_push_event") value.toDoubleOrNull() ?: value else value
        }
        configMap = map
    }

    /** Starts the ad loaders for the application (called from AppInitializer.initSdks). */
    fun U0(app: Application) {
        application = app
        AppOpenManager.Companion().getInstance(app)
        InterstitialAds.Factory().getInstance(this)
    }

    fun getRemoteConfig(): FirebaseRemoteConfig? =
        try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    fun getConfigMap(): Map<String, Any> = configMap

    private inline fun <reified T> remoteJson(key: String): T? {
        val json = getRemoteConfig()?.getString(key).orEmpty()
        if (json.isBlank()) return null
        return try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /** Interstitial set-up; without a remote value: AdMob at the start screen and in-app. */
    fun getFullAdsDto(): FullAdsDto = remoteJson<FullAdsDto>(KEY_FULL_ADS) ?: FullAdsDto(
        fullAdsDetails = listOf(
            FullAdsDetails(screenName = ScreenAds.START.value),
            FullAdsDetails(screenName = ScreenAds.IN_APP.value)
        )
    )

    fun getPreloadFullAds(): AdsDetail {
        val dto = getFullAdsDto()
        return AdsDetail(dto.inAppId, dto.inAppAdsName, ScreenAds.IN_APP.value)
    }

    fun getOpenAdsDetails(callback: (OpenAdsDetails?) -> Unit) {
        callback(remoteJson<OpenAdsDetails>(KEY_OPEN_ADS) ?: OpenAdsDetails())
    }

    fun getBannerAds(): AdsDetail = remoteJson<AdsDetail>(KEY_BANNER_ADS) ?: AdsDetail(adsType = "banner")

    fun getNativeAds(): AdsDetail = remoteJson<AdsDetail>(KEY_NATIVE_ADS) ?: AdsDetail(adsType = "native")

    fun resolveBannerBackUp(): BackUpAdsDto = remoteJson<BackUpAdsDto>(KEY_BANNER_BACKUP) ?: BackUpAdsDto()

    /** Purchase records that remote config keeps for users whose store purchase did not register. */
    fun getUserBillingDetails(callback: (List<UserBillingDetails>) -> Unit) {
        callback(remoteJson<List<UserBillingDetails>>(KEY_USER_BILLING) ?: emptyList())
    }

    // endregion

    // region shared state

    fun setAdsAction(action: CommonAdsAction?) {
        adsAction = action
    }

    /** Runs the pending after-ad action once. */
    private fun runAdsAction() {
        val action = adsAction
        adsAction = null
        action?.invoke()
    }

    fun setFromScreen(screen: String) {
        fromScreen = screen
    }

    fun getFromScreen(): String = fromScreen

    /** Sets the banner placement that is on screen. */
    fun y1(placement: String) {
        adsPlacement = placement
    }

    /** The banner placement that is on screen. */
    fun p0(): String = adsPlacement

    fun getLastShowAdsTime(): Long = lastShowAdsTime

    /** The one ironSource banner kept on screen (BannerLoader destroys it before making the next). */
    fun getBannerLayout(): IronSourceBannerLayout? = bannerLayout

    fun setBannerLayout(layout: IronSourceBannerLayout?) {
        bannerLayout = layout
    }

    /** Accumulated ad revenue in USD not yet sent to Adjust. */
    fun A0(): Float = totalRevenue

    /** Sets the accumulated ad revenue. */
    fun G1(revenue: Float) {
        totalRevenue = revenue
    }

    /** True while a full-screen ad (interstitial or open ad) is on screen. */
    fun a1(): Boolean =
        isAdsShowing || interstitial.isAdsShowing || openManager()?.showing == true

    private fun adsAllowed(context: Context?): Boolean =
        context != null && PurchaseManager.isAdsEnabled(context)

    // endregion

    // region splash and interstitials

    private val interstitial: InterstitialAds
        get() = InterstitialAds.Factory().getInstance(this)

    private fun openManager(): AppOpenManager? = application?.let { AppOpenManager.Companion().getInstance(it) }

    /** Set while the splash waits for its interstitial: runs when it is ready. */
    private var pendingReady: (() -> Unit)? = null
    /** Runs once the interstitial on screen closes or fails to show. */
    private var pendingDone: (() -> Unit)? = null

    fun prepareSplashAds(activity: Activity, isStart: Boolean) {
        splashActivity = WeakReference(activity)
        if (application == null) application = activity.application
        if (isStart) fullAdsLoaded = false
    }

    /**
     * Loads the start (or in-app) interstitial. onStartLoad(true) runs when a network load starts
     * (the splash starts its timer); onReady runs once an ad is ready. A load that ends without an
     * ad runs the pending after-ad action (setAdsAction).
     */
    @JvmOverloads
    fun loadFullAds(isStart: Boolean, onReady: (() -> Unit)? = null, onStartLoad: ((Boolean) -> Unit)? = null) {
        val activity = splashActivity?.get()
        if (activity == null || !adsAllowed(activity)) {
            runAdsAction()
            return
        }
        pendingReady = onReady
        onStartLoad?.invoke(true)
        val screen = if (isStart) ScreenAds.START else ScreenAds.IN_APP
        interstitial.loadFirstAds(activity, screen, getFullAdsDto(), {
            pendingReady = null
            onReady?.invoke()
        }, {
            // Nothing is loading for this step: go on without an ad.
            pendingReady = null
            runAdsAction()
        }, screen.value)
    }

    fun isFullAdsLoaded(): Boolean = fullAdsLoaded

    @JvmOverloads
    fun canShowFullAds(isStart: Boolean, screen: String? = null, adsName: String? = null): Boolean =
        adsAllowed(application ?: splashActivity?.get()) && interstitial.playIfReady(null, null)

    /** Shows the loaded interstitial; onDone runs when it closes or when none can be shown. */
    fun showFullAds(activity: Activity, screen: String?, onDone: () -> Unit) {
        if (!adsAllowed(activity) || !showReadyInterstitial(activity, onDone)) {
            onDone()
        }
    }

    /** Shows the ready interstitial of whichever network holds one; false when none is ready. */
    private fun showReadyInterstitial(activity: Activity, onDone: () -> Unit): Boolean {
        val ads = interstitial
        if (!ads.playIfReady(null, null) || activity.isFinishing || activity.isDestroyed) return false
        pendingDone = onDone
        isAdsShowing = true
        lastShowAdsTime = System.currentTimeMillis()
        when {
            IronSource.isInterstitialReady() -> ads.showIronSourceAd()
            ads.adMobAd != null -> ads.showAdMobAd(activity)
            ads.fanAd?.isAdLoaded == true -> ads.showFanAd()
            else -> ads.showMaxAd()
        }
        return true
    }

    private fun onFullAdsFinished() {
        isAdsShowing = false
        fullAdsLoaded = false
        lastShowAdsTime = System.currentTimeMillis()
        val done = pendingDone
        pendingDone = null
        if (done != null) done() else runAdsAction()
    }

    fun destroySplash() {
        splashActivity = null
        pendingReady = null
    }

    /**
     * Shows the in-app interstitial for the screen, then runs the after-ad action (setAdsAction);
     * without an ad the action runs at once and the next ad is loaded.
     */
    @JvmOverloads
    fun showInterstitialAds(activity: Activity, screen: String, onDone: (() -> Unit)? = null, delay: Long = 0L) {
        val allowed = adsAllowed(activity)
        val shown = allowed && System.currentTimeMillis() - lastShowAdsTime >= delay &&
            showReadyInterstitial(activity) { runAdsAction(); onDone?.invoke() }
        if (!shown) {
            runAdsAction()
            onDone?.invoke()
            if (allowed) interstitial.loadFullAds(activity, screen, getFullAdsDto(), ScreenAds.IN_APP, screen)
        }
    }

    /** A full-screen ad for a ScreenAds moment: onClosed after it closes, onNoAds when none shows. */
    fun showScreenAds(activity: Activity, screen: ScreenAds, onClosed: () -> Unit, onNoAds: () -> Unit) {
        if (!adsAllowed(activity) || !showReadyInterstitial(activity, onClosed)) {
            onNoAds()
        }
    }

    /** The exit ad: onClosed after it closes, onNoAds when none shows. */
    @JvmOverloads
    fun showExitAds(activity: Activity, screen: String? = null, onClosed: () -> Unit, onNoAds: () -> Unit) {
        showScreenAds(activity, ScreenAds.BACK_APP, onClosed, onNoAds)
    }

    /** First-launch step on home: loads the in-app interstitial and open ad for later. */
    fun f0(activity: Activity) {
        if (!adsAllowed(activity)) return
        interstitial.loadFullAds(activity, ScreenAds.IN_APP.value, getFullAdsDto(), ScreenAds.IN_APP, "home")
        openManager()?.let { it.loadInAppAds(it.adsId, true, "home") }
    }

    /** Loads the in-app interstitial of a screen when the screen opens. */
    @JvmOverloads
    fun i1(activity: Activity, screen: String, adsId: String? = null, adsName: String? = null, isStart: Boolean = false) {
        if (!adsAllowed(activity)) return
        if (adsId.isNullOrBlank()) {
            interstitial.loadFullAds(activity, screen, getFullAdsDto(), ScreenAds.IN_APP, screen)
        } else {
            interstitial.loadFullAdsWithId(activity, screen, adsId, PurchaseManager.toAdsName(adsName.orEmpty()), screen)
        }
    }

    /** Shows the resume open ad after delay; the callback hears shown, failed or closed. */
    fun c1(activity: Activity, delay: Long, screen: String, callback: ShowCallback) {
        val manager = openManager()
        if (manager == null || !adsAllowed(activity)) {
            callback.onFailed()
            return
        }
        manager.showAdsWithFlow(activity, manager.adsId, delay, screen, object : AdsListener {
            override fun onAdsResult(success: Boolean) {
                if (!success) callback.onFailed()
            }

            override fun onAdsLoaded() {}
        }, object : ShowCallback {
            override fun onShowed() {
                lastShowAdsTime = System.currentTimeMillis()
                callback.onShowed()
            }

            override fun onFailed() = callback.onFailed()

            override fun onClosed() {
                lastShowAdsTime = System.currentTimeMillis()
                callback.onClosed()
            }
        })
    }

    /** Home has started: checks remote config for a required update. */
    fun j1(activity: Activity, screen: String) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch { updateCheckFlow(activity, this@ConfigAds) }
    }

    /** Releases what the home screen held. */
    fun s1() {
        bannerLayout?.let { IronSource.destroyBanner(it) }
        bannerLayout = null
        adsAction = null
        pendingDone = null
    }

    // endregion

    // region AdsCache: interstitial results

    override fun onLoadStart(id: String, adsName: String, trackingScreen: String) {}

    override fun onLoaded(id: String, adsName: String, trackingScreen: String) {
        fullAdsLoaded = true
        val ready = pendingReady
        pendingReady = null
        ready?.invoke()
    }

    override fun onLoadFailed(id: String, adsName: String, trackingScreen: String) {
        if (pendingReady != null) {
            pendingReady = null
            runAdsAction()
        }
    }

    override fun onDismissed(id: String, adsName: String) = onFullAdsFinished()

    override fun onShowFailed(id: String, adsName: String) = onFullAdsFinished()

    // endregion

    // region banner and native

    private fun hideAndFail(container: ViewGroup, onFail: () -> Unit): () -> Unit = {
        HideViewAction(container, null).invoke()
        onFail()
    }

    /**
     * Fills the container with a banner for the screen. When no banner loads (nor the backup) the
     * container is hidden and onFail runs; onLoaded runs when one does.
     */
    @JvmOverloads
    fun loadBanner(
        activity: Activity,
        container: ViewGroup?,
        screen: String,
        adsId: String? = null,
        layoutType: AdsLayoutType? = null,
        onFail: () -> Unit = {},
        onLoaded: (() -> Unit)? = null
    ) {
        if (container == null) return
        if (!adsAllowed(activity)) {
            hideAndFail(container, onFail).invoke()
            return
        }
        val detail = getBannerAds().let { if (adsId.isNullOrBlank()) it else it.copy(idAds = adsId) }
        BannerLoader(BannerAdListener(activity, detail.idAds, container, onLoaded, onFail))
            .loadBanner(activity, container, screen, detail)
    }

    /**
     * Fills the container with a native ad; a failed load tries the backup network once, and when
     * that fails too the container is hidden and onFail runs.
     */
    @JvmOverloads
    fun loadNativeAd(
        activity: Activity,
        container: ViewGroup?,
        screen: String,
        adsId: String? = null,
        layoutType: AdsLayoutType? = AdsLayoutType.NORMAL_LAYOUT,
        onFail: () -> Unit = {},
        onLoaded: (() -> Unit)? = null
    ) {
        if (container == null) return
        val fail = hideAndFail(container, onFail)
        if (!adsAllowed(activity)) {
            fail()
            return
        }
        val type = layoutType ?: AdsLayoutType.NORMAL_LAYOUT
        val detail = getNativeAds().let { if (adsId.isNullOrBlank()) it else it.copy(idAds = adsId) }
        val callback = RetryNativeListener(
            screen, this, activity, container, type, detail.idAds, onLoaded, RetryNativeCallbackAction(fail),
            ActionAdsName.NATIVE, screen
        )
        if (detail.adsName == AdsName.AD_MAX.value) {
            MaxNativeAdLoader().loadNativeAd(activity, container, detail.idAds, callback)
        } else {
            NativeBannerAds().loadAd2(activity, container, detail.idAds, screen, callback, type)
        }
    }

    /** The second try after a failed native load: the backup network's ad in the same container. */
    fun loadFallbackAds(
        activity: Activity,
        container: ViewGroup,
        layoutType: AdsLayoutType,
        adId: String,
        paramKey: String,
        onFail: () -> Unit,
        onLoaded: (() -> Unit)?
    ) {
        val backUp = resolveBannerBackUp()
        val callback = LoadCallbackAdapter(paramKey, onFail, onLoaded, ActionAdsName.NATIVE, paramKey)
        if (backUp.adsName == AdsName.AD_MAX.value) {
            MaxNativeAdLoader().loadNativeAd(activity, container, backUp.idAds, callback)
        } else {
            NativeBannerAds().loadAd2(activity, container, backUp.idAds, paramKey, callback, layoutType)
        }
    }

    // endregion
}
