package app.misc

import android.content.Context

/**
 * The premium and ads-removed state that billing decides (BillingHelper sets it from the owned
 * purchases and subscriptions) and PurchaseManager reads. Nothing else sets it. It is kept in the
 * app's settings, so the next start knows it before billing has answered again.
 */
object AdsConfig {
    private const val PREFS = "ads_config"
    private const val KEY_REMOVE_ADS = "remove_ads"
    private const val KEY_PREMIUM = "premium"
    private const val KEY_TRIAL = "trial_active"

    @Volatile
    private var adsRemoved: Boolean? = null

    @Volatile
    private var premium: Boolean? = null

    private fun prefs() = AppInitializer.getInstance().appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun setRemoveAds(removed: Boolean) {
        adsRemoved = removed
        prefs()?.edit()?.putBoolean(KEY_REMOVE_ADS, removed)?.apply()
    }

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
        prefs()?.edit()?.putBoolean(KEY_PREMIUM, isPremium)?.apply()
    }

    fun isAdsRemoved(): Boolean = adsRemoved ?: (prefs()?.getBoolean(KEY_REMOVE_ADS, false) ?: false)

    fun isPremium(): Boolean = premium ?: (prefs()?.getBoolean(KEY_PREMIUM, false) ?: false)

    fun isTrialActive(): Boolean = prefs()?.getBoolean(KEY_TRIAL, false) ?: false
}
