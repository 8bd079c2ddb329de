/*
 * Wraps one BillingProcessor behind a lazily created singleton and turns its purchase and
 * subscription state into ad-removal and premium flags on AdsConfig. initBilling builds the
 * processor with a handler whose callbacks drive the rest of the class. When the processor is
 * initialized, the handler runs checkIAP, reloads owned purchases, and runs checkIAP again; each
 * completed purchase re-reads the flags, notifies listeners and reports to Adjust. Every method
 * shares the processor field and listener list, so initBilling has to create a processor before
 * purchase, subscribe or the price lookups do anything.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo
import com.meltato.sdk.common.sdk_ads.billing.SkuDetails
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingHelper {

    companion object {
        const val TAG = "BillingHelper:"

        private var instance: BillingHelper? = null

        /**
         * The check and the assignment both run under the companion's lock, so concurrent first
         * calls create only one instance.
         */
        @Synchronized
        fun getInstance(): BillingHelper {
            if (instance == null) {
                instance = BillingHelper()
            }
            return instance!!
        }
    }

    /**
     * This stays null until initBilling gets past the service check. Every use is a safe call, so
     * before that, calls do nothing or yield null.
     */
    var mBillingProcess: BillingProcessor? = null

    /**
     * Handlers added through addHandlerListener. Each handler callback forwards to them in
     * insertion order, after its own flag updates.
     */
    private val mListener = ArrayList<BillingProcessor.BillingHandler>()

    /**
     * For each stored billing detail whose end date has passed, it looks for a product now held
     * whose order ID matches. It checks the ad-removal subscription list first, then the one-time
     * list, then the subscription list, and sets one flag.
     */
    private fun checkFailedPurchase() {
        val subId = listOf(
            "android.test.purchased", "android.test.purchased1", "android.test.purchased1"
        )
        val listPurId = listOf("android.test.purchased1")
        val listSubIdRm = listOf("android.test.purchased1")

        ConfigAds.getInstance().getUserBillingDetails {
            it.forEach {
                try {
                    // End dates are read day first. A string that fails to parse throws inside the
                    // try, and only that entry is skipped.
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val date = sdf.parse(it.endDate) ?: return@forEach
                    // Details whose end date is still ahead are skipped
                    if (date.after(Date())) return@forEach
                    val isRemoveAds = listSubIdRm.any { subId ->
                        val billingDetailOfSub = mBillingProcess?.getSubscriptionPurchaseInfo(subId)
                        billingDetailOfSub?.purchaseData?.orderId == it.orderId
                    }
                    if (isRemoveAds) {
                        AdsConfig.setRemoveAds(true)
                        // This return leaves the whole callback, not just this entry, so the first
                        // match decides and later entries go unchecked.
                        return@getUserBillingDetails
                    }

                    val isRemovePurAds = listPurId.any { purId ->
                        val billingDetailOfPur = mBillingProcess?.getPurchaseInfo(purId)
                        billingDetailOfPur?.purchaseData?.orderId == it.orderId
                    }
                    if (isRemovePurAds) {
                        AdsConfig.setPremium(true)
                        return@getUserBillingDetails
                    }
                    val isUnlockPremium = subId.any { sId ->
                        val billingDetailOfUnlock =
                            mBillingProcess?.getSubscriptionPurchaseInfo(sId)
                        billingDetailOfUnlock?.purchaseData?.orderId == it.orderId
                    }
                    if (isUnlockPremium) {
                        AdsConfig.setPremium(true)
                        return@getUserBillingDetails
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * A missing processor counts as initialized, so callers cannot tell that case apart from a
     * ready processor.
     */
    fun checkInitialized(): Boolean {
        return mBillingProcess?.isInitialized() ?: true
    }

    /**
     * This is null when no processor exists; otherwise it is the processor's own connection state.
     */
    fun isConnected(): Boolean? {
        return mBillingProcess?.isConnected()
    }

    /**
     * The ad-removal flag is set at once from the fixed product. The premium checks run in a
     * coroutine that starts on the main thread and moves to IO for the lookups, so
     * onBillingSuccess runs later. It runs only if any of the three checks passed.
     */
    internal fun checkIAP(onBillingSuccess: () -> Unit) {
        val isRemoveAds =
            mBillingProcess?.isPurchased("android.test.purchased1") == true
        AdsConfig.setRemoveAds(isRemoveAds)

        GlobalScope.launch(Dispatchers.Main) {

            var isUnlockedPremiumFromOther = false
            var isPurchaseRemoveAds = false
            // The fixed IDs are joined by a JSON array from the other_sub_id config key. For
            // example, a value of ["a","b"] adds two IDs, and premium follows if any listed ID is
            // subscribed. A malformed value throws before the check, so the flag stays false even
            // for the fixed IDs.
            withContext(Dispatchers.IO) {
                val mIAPIds = arrayListOf(
                    "android.test.purchased1",
                    "android.test.purchased",
                    "android.test.purchased1",
                    "android.test.purchased1"
                )
                try {
                    val otherSubId =
                        ConfigAds.getInstance().getConfigMap()["other_sub_id"]?.let { it.toString() } ?: ""
                    val subIds =
                        Gson().fromJson(otherSubId, List::class.java) as List<String>?
                    subIds?.let { mIAPIds.addAll(it) }
                    isUnlockedPremiumFromOther =
                        mIAPIds.any { sub ->
                            mBillingProcess?.isSubscribed(sub) == true
                        }
                } catch (e: Throwable) {
                }
            }

            // Only IDs from the other_pur_id config array are checked here. The fixed one-time
            // product is already covered by isRemoveAds above.
            withContext(Dispatchers.IO) {
                val listRmAdsPur = arrayListOf<String>()
                try {
                    val otherPurId =
                        ConfigAds.getInstance().getConfigMap()["other_pur_id"]?.let { it.toString() } ?: ""
                    val purIds =
                        Gson().fromJson(otherPurId, List::class.java) as List<String>?
                    purIds?.let { listRmAdsPur.addAll(it) }
                    isPurchaseRemoveAds =
                        purIds?.any { purchased ->
                            mBillingProcess?.isPurchased(purchased) == true
                        } ?: false
                } catch (e: Throwable) {
                }
            }
            // Premium is overwritten rather than combined, so it becomes false when neither check
            // passes. checkFailedPurchase runs afterwards and can still set it for an expired
            // entry that matches a current order.
            AdsConfig.setPremium(isUnlockedPremiumFromOther || isPurchaseRemoveAds)

            // Listeners are told only after both flags are set, and this runs on the main
            // dispatcher.
            for (l in mListener) {
                l.onBillingInitialized()
            }
            checkFailedPurchase()
            // isRemoveAds was captured before the coroutine started, so it reflects the state at
            // call time.
            if (isRemoveAds
                || isUnlockedPremiumFromOther
                || isPurchaseRemoveAds
            ) {
                onBillingSuccess()
            }

        }
    }

    /**
     * It calls onBillingUnavailable and stops when the billing service is missing, and does
     * nothing while a processor is connected. Otherwise it replaces mBillingProcess with a new
     * processor without releasing the old one.
     */
    fun initBilling(
        context: Context,
        onBillingUnavailable: () -> Unit,
        onBillingSuccess: () -> Unit,
        onBillingFail: ((errorCode: Int) -> Unit)? = null
    ) {
        if (!BillingProcessor.isIabServiceAvailable(context)) {
            onBillingUnavailable()
            return
        }

        if (mBillingProcess?.isConnected() == true) return

        // The handler closes over this call's onBillingSuccess and onBillingFail, so later
        // purchases report to the callbacks passed here.
        mBillingProcess = BillingProcessor(
            context,
            "license-test",
            object : BillingProcessor.BillingHandler {
                // onBillingSuccess can fire twice for one purchase: once when the fixed product is
                // owned, and again when the premium check passes.
                override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
                    val isRemoveAds =
                        mBillingProcess?.isPurchased("android.test.purchased1") == true
                    AdsConfig.setRemoveAds(isRemoveAds)
                    if (isRemoveAds) {
                        onBillingSuccess()
                    }

                    LoggerUtil.d("${TAG}onProductPurchased,productId=$productId RemoveAds: $isRemoveAds")
                    // The fixed product is judged by purchase state and every other ID by
                    // subscription state. Buying subscription "x" sets premium from
                    // isSubscribed("x") alone, replacing any earlier value.
                    val isRemovePurAds: Boolean =
                        if (productId == "android.test.purchased1") {
                            mBillingProcess?.isPurchased("android.test.purchased1") == true
                        } else {
                            mBillingProcess?.isSubscribed(productId) == true
                        }
                    AdsConfig.setPremium(isRemovePurAds)
                    if (isRemovePurAds) {
                        onBillingSuccess()
                    }

                    for (l in mListener) {
                        l.onProductPurchased(productId, info)
                    }
                    // Listing details are looked up as a subscription even for the fixed one-time
                    // product. Missing fields fall back to zero or empty values before they reach
                    // Adjust.
                    try {
                        getSkuDetail(productId) {
                            val billingDetail = it as SkuDetails?
                            val priceValue = billingDetail?.priceLong ?: 0L
                            val currencyId = billingDetail?.currency ?: ""
                            val orderId = info?.purchaseData?.orderId ?: ""
                            val productSignature = info?.signature ?: ""
                            val purchaseToken = info?.purchaseData?.purchaseToken ?: ""
                            val subscription = AdjustPlayStoreSubscription(
                                priceValue,
                                currencyId,
                                productId,
                                orderId,
                                productSignature,
                                purchaseToken
                            )
                            // The purchase Date is turned into epoch milliseconds, or 0 when no
                            // purchase data came with the callback.
                            val purchaseTime = info?.purchaseData?.purchaseTime?.time ?: 0L
                            subscription.setPurchaseTime(purchaseTime)
                            Adjust.trackPlayStoreSubscription(subscription)
                        }
                    } catch (e: Exception) {
                    }

                }

                // The error is logged first, then passed to the caller's callback, then to each
                // listener.
                override fun onBillingError(errorCode: Int, error: Throwable?) {
                    LoggerUtil.d("${TAG}onBillingError RemoveAds,errorCode=$errorCode,error=${error?.let { ExceptionUtils.format(it) }}")
                    onBillingFail?.invoke(errorCode)
                    for (l in mListener) {
                        l.onBillingError(errorCode, error)
                    }
                }

                // The first checkIAP uses the caller's success callback. The one after reloading
                // owned purchases passes a no-op, so success is not reported again. A reload error
                // leaves the first result in place.
                override fun onBillingInitialized() {
                    checkIAP(onBillingSuccess)
                    mBillingProcess?.loadOwnedPurchasesFromGoogleAsync(object :
                        BillingProcessor.PurchasesResponseListener {
                        override fun onPurchasesSuccess() {
                            checkIAP {}
                        }

                        override fun onPurchasesError() {

                        }
                    })
                }

                // It only logs and forwards to the listeners, and leaves the flags untouched.
                override fun onPurchaseHistoryRestored() {
                    LoggerUtil.d("${TAG}onPurchaseHistoryRestored RemoveAds")
                    for (l in mListener) {
                        l.onPurchaseHistoryRestored()
                    }
                }

            })
        // mBillingProcess was just assigned above, so the !! sees a value. Any exception from
        // initialize is swallowed without calling any callback.
        try {
            if (!mBillingProcess!!.isInitialized()) {
                mBillingProcess?.initialize()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The purchase flow for the fixed product is launched before ownership is checked. Owning it
     * already wins over res; res true calls onBillingSuccess, and false or null calls onFailed.
     */
    fun purchase(
        activity: Activity?,
        onProductIsBilling: () -> Unit,
        onBillingSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        if (mBillingProcess == null) {
            onFailed?.invoke()
            return
        }
        val res = mBillingProcess?.purchase(activity, "android.test.purchased1")
        if (mBillingProcess?.isPurchased("android.test.purchased1") == true) {
            onProductIsBilling.invoke()
        } else if (res == true) {
            onBillingSuccess.invoke()
        } else {
            onFailed?.invoke()
        }
    }

    /**
     * This follows the same order as purchase, but uses the given product ID with subscribe and
     * isSubscribed.
     */
    fun subscribe(
        activity: Activity?,
        productId: String,
        onProductIsBilling: () -> Unit,
        onBillingSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        if (mBillingProcess == null) {
            onFailed?.invoke()
            return
        }
        val res = mBillingProcess?.subscribe(activity, productId)
        if (mBillingProcess?.isSubscribed(productId) == true) {
            onProductIsBilling.invoke()
        } else if (res == true) {
            onBillingSuccess.invoke()
        } else {
            onFailed?.invoke()
        }
    }

    /**
     * This overload takes a caller-chosen product ID but otherwise matches the fixed-product
     * purchase.
     */
    fun purchase(
        activity: Activity?,
        productId: String,
        onProductIsBilling: () -> Unit,
        onBillingSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        if (mBillingProcess == null) {
            onFailed?.invoke()
            return
        }
        val res = mBillingProcess?.purchase(activity, productId)
        if (mBillingProcess?.isPurchased(productId) == true) {
            onProductIsBilling.invoke()
        } else if (res == true) {
            onBillingSuccess.invoke()
        } else {
            onFailed?.invoke()
        }
    }

    /**
     * It passes the first subscription listing, or null on an error or an empty list. With no
     * processor the callback is never called.
     */
    fun getSkuDetail(productId: String, callback: (skuDetails: SkuDetails?) -> Unit) {
        mBillingProcess?.getSubscriptionListingDetailsAsync(productId,
            object : BillingProcessor.SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
                    callback(skuDetails?.firstOrNull())
                }

                override fun onSkuDetailsError(error: String?) {
                    callback(null)
                }

            })
    }

    /**
     * This mirrors getSkuDetail but queries one-time purchase listings.
     */
    fun getPurchaseSkuDetail(productId: String, callback: (skuDetails: SkuDetails?) -> Unit) {
        mBillingProcess?.getPurchaseListingDetailsAsync(productId,
            object : BillingProcessor.SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
                    callback(skuDetails?.firstOrNull())
                }

                override fun onSkuDetailsError(error: String?) {
                    callback(null)
                }

            })
    }

    /**
     * It rounds to a whole number with comma grouping and US symbols; for example, 12345.6 becomes
     * "12,346". If formatting throws, it falls back to the plain toString of the value.
     */
    internal fun formatValue(value: Double): String {
        val value1 = try {
            val formatter = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
            formatter.format(value)
        } catch (e: Exception) {
            value.toString()
        }
        return value1
    }

    /**
     * The pair is the listing's price text plus a price raised by sale percent. With sale 25 and a
     * value of 3.99, 0.25 × 3.99 + 3.99 = 4.9875, which formats as "5". When details are missing
     * the value is 0.0, so both parts show zero.
     */
    fun getValuePurchase(
        productId: String,
        sale: Int = 0,
        callback: (valueFormated: Pair<String, String>) -> Unit
    ) {
        getPurchaseSkuDetail(productId) {
            val billingDetail = it as SkuDetails?
            val value = billingDetail?.priceValue ?: 0.0
            val percent = sale / 100f
            val newValue = percent * value + value
            val priceText = billingDetail?.priceText ?: (formatValue(value) + " " + (billingDetail?.currency ?: ""))
            callback(Pair( priceText, formatValue(newValue) + ""))
        }
    }

    /**
     * It uses the same calculation as getValuePurchase, but reads the subscription listing through
     * getSkuDetail.
     */
    fun getValueSubscribe(
        productId: String,
        sale: Int = 0,
        callback: (valueFormated: Pair<String, String>) -> Unit
    ) {
        getSkuDetail(productId) {
            val billingDetail = it as SkuDetails?
            val value = billingDetail?.priceValue ?: 0.0
            val percent = sale / 100f
            val newValue = percent * value + value
            val priceText = billingDetail?.priceText ?: (formatValue(value) + " " + (billingDetail?.currency ?: ""))
            callback(Pair( priceText, formatValue(newValue) + ""))
        }
    }

    /**
     * The field keeps the released processor. initBilling creates a new one only if that processor
     * no longer reports itself connected.
     */
    fun release() {
        mBillingProcess?.release()
    }

    /**
     * Duplicates are not filtered, so adding the same handler twice means it gets every callback
     * twice.
     */
    fun addHandlerListener(l: BillingProcessor.BillingHandler) {
        mListener.add(l)
    }

    /**
     * A null argument is ignored, and each call removes only the first matching entry.
     */
    fun removeHandlerListener(l: BillingProcessor.BillingHandler?) {
        l?.let { mListener.remove(l) }
    }
}
