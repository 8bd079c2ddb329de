package app.misc

/**
 * The premium and ads-removed state that billing decides (BillingHelper sets it from the owned
 * purchases and subscriptions) and PurchaseManager reads. Nothing else sets it.
 */
object AdsConfig {
    @Volatile
    private var adsRemoved = false

    @Volatile
    private var premium = false

    @Volatile
    private var trialActive = false

    fun setRemoveAds(removed: Boolean) {
        adsRemoved = removed
    }

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }

    fun isAdsRemoved(): Boolean = adsRemoved

    fun isPremium(): Boolean = premium

    fun isTrialActive(): Boolean = trialActive
}
