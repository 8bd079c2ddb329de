/*
 * Shows the premium purchase screen, loads plan prices into it and starts subscription or one-time
 * purchase flows through the shared BillingHelper singleton. onCreate binds the layout, then
 * initView registers a billing handler, starts the price lookups and builds the policy links, and
 * setupClickListeners wires each plan button. Each button passes the same gate before calling
 * subscribe or purchase: the billingAvailable flag, set once in initView, then the
 * WifiPermissionHelper check. A successful purchase arrives through the registered handler, which
 * records it, opens the splash screen and closes the task. onDestroy unregisters that handler.
 */
package com.welnoren.file.explorer.manager.feature.premium

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.misc.AnalyticsLogger
import app.misc.BillingHelper
import app.misc.WifiPermissionHelper
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.BaseActivity
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.ActivityPremiumBinding
import com.welnoren.file.explorer.manager.feature.home.SplashActivity
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tracks its own visibility in the companion flag and unregisters its billing handler in
 * onDestroy, so the helper singleton keeps no reference to it afterwards.
 */
class PremiumActivity : BaseActivity() {

    /**
     * Assigned in initView, which onCreate always calls before anything else, so onDestroy can
     * pass it to removeHandlerListener.
     */
    private lateinit var billingListener: BillingProcessor.BillingHandler
    /**
     * Nullable binding, so every view access goes through safe calls.
     */
    private var binding: ActivityPremiumBinding? = null
    /**
     * Set only by onProductPurchased; once true, the trial button shows a success toast instead of
     * starting a new flow.
     */
    private var purchased = false
    /**
     * Shown as a percentage label and passed to getValuePurchase when the one-time price is
     * fetched.
     */
    private var discountPercent = 20
    /**
     * Cleared when the in-app billing service check fails in initView; both blocking checks then
     * stop every purchase button with a toast.
     */
    private var billingAvailable = true
    /**
     * Whole days since the first install, defaulting to 1 when the package lookup fails.
     */
    private var daysSinceInstall: Long = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is emptied only after super.onCreate has already received it.
        if (savedInstanceState != null) {
            savedInstanceState.clear()
        }
        // setContentView must run before initView, because initView and the click setup read views
        // from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        initView()
        setupClickListeners()
        // Set after setup and cleared in onDestroy, so other code can read it as a static field
        // (JvmField) while this screen is alive.
        isVisible = true
    }

    /**
     * The handler is removed before super.onDestroy runs.
     */
    override fun onDestroy() {
        BillingHelper.getInstance().removeHandlerListener(billingListener)
        isVisible = false
        super.onDestroy()
    }

    fun initView() {
        discountPercent = 20
        // With the value 20 this label reads "20%".
        binding?.featureTitleFive?.text = StringBuilder().append(discountPercent).append("%").toString()
        // Strikes through the label that later receives the second value from getValuePurchase.
        binding?.featureTitleNine?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // When the billing service is missing, the user is told once here and billingAvailable
        // stays false for every later click.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            Toast.makeText(this, getStringRes(R.string.txt_billing_unavailable), Toast.LENGTH_SHORT).show()
            billingAvailable = false
        }
        // A failed package lookup is swallowed, leaving daysSinceInstall at its previous value.
        try {
            val info =
                packageManager.getPackageInfo(packageName, 0)
            // toDays truncates, so an install made 47 hours ago gives 1 and one made 49 hours ago
            // gives 2.
            daysSinceInstall =
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - info.firstInstallTime)
        } catch (e: Exception) {
            // Ignore
        }
        // setup billing
        billingListener = object : BillingProcessor.BillingHandler {
            // Logs only the error code as "error=<code>"; the screen state is left unchanged.
            override fun onBillingError(i: Int, th: Throwable?) {
                AnalyticsLogger.logScreenAction(
                    this@PremiumActivity,
                    "billing_result",
                    "PremiumActivity",
                    "purchase",
                    "error=$i"
                )
            }

            override fun onBillingInitialized() {}

            // Records the purchase, logs it twice under different event names, opens
            // SplashActivity with a "remove_ads" extra, and then finishes this activity along with
            // the activities below it in the task that share its affinity.
            override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
                AnalyticsLogger.logScreenAction(
                    this@PremiumActivity,
                    "billing_result",
                    "PremiumActivity",
                    "purchase",
                    "success"
                )
                // Set before the activity is finished, so a trial click handled in between is
                // blocked.
                purchased = true
                // Built from the application context rather than the activity.
                startActivity(Intent(MyApp.getAppContext(), SplashActivity::class.java).apply {
                    putExtra("KEY_FROM_SCREEN_SPLASH", "remove_ads")
                })
                AnalyticsLogger.trackAllEvents(
                    this@PremiumActivity,
                    TrackingEventName.PREMIUM,
                    Pair("from", "premium_act"),
                    Pair("action", productId),
                    Pair("purchase_state", "success")
                )
                // Called last, after both analytics calls, so they still receive this activity as
                // their context.
                finishAffinity()
            }

            override fun onPurchaseHistoryRestored() {}
        }
        // Registered before startBillingSetup so results delivered through the helper reach this
        // screen.
        BillingHelper.getInstance().addHandlerListener(billingListener)
        startBillingSetup()
        // The return value is ignored here; the buy buttons repeat this check and return early
        // when it is false.
        WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, this, supportFragmentManager)
        // Stores the time this screen was last opened under the key "PremiumActivity".
        CommonSharedPreferences.getInstance().putLong("PremiumActivity", System.currentTimeMillis())

        // Builds "<privacy_sub> <policy> & <terms>", in which each of the two link texts is
        // clickable and bold italic over its full length.
        val privacyPolicy = getStringRes(R.string.text_policy)
        val termOfService = getStringRes(R.string.text_policy_terms)
        val fullText = SpannableStringBuilder("")
        val ssbPolicy = SpannableString(privacyPolicy)
        val ssbTos = SpannableString(termOfService)
        // Exclusive-exclusive spans do not grow when text is appended next to them, so the " & "
        // separator stays plain.
        ssbPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UtilsApp.openWebPage(this@PremiumActivity, "https://appmaker.example/privacy-policy.html")
            }
        }, 0, ssbPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbPolicy.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            0,
            ssbPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssbTos.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UtilsApp.openWebPage(this@PremiumActivity, "https://appmaker.example/terms-of-use.html")
            }
        }, 0, ssbTos.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbTos.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            0,
            ssbTos.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SpannableStringBuilder.append keeps the spans of each appended SpannableString.
        fullText.append(getStringRes(R.string.privacy_sub)).append(" ").append(ssbPolicy)
            .append(" & ").append(ssbTos)
        binding?.featureTitleOne?.text = fullText
        // ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
        binding?.featureTitleOne?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colour flash when a link is tapped.
        binding?.featureTitleOne?.highlightColor = Color.TRANSPARENT
    }

    // Loads the displayed prices of the plans into the layout
    fun startBillingSetup() {
        // Each withContext block finishes before the next one starts, so the three lookups are
        // issued one after another in the order subscription, purchase, subscription.
        lifecycleScope.launch(Dispatchers.Main) {
            val billingManager = BillingHelper.getInstance()
            // The first value of the returned pair fills featureTitleSeven; a null result sets the
            // text to null.
            withContext(Dispatchers.IO) {
                billingManager.getValueSubscribe("android.test.purchased") { value ->
                    binding?.featureTitleSeven?.text =
                        value?.first
                }
            }
            // The discount goes in with the request; the second value goes to the struck-through
            // label and the first to featureTextNine.
            withContext(Dispatchers.IO) {
                billingManager.getValuePurchase(
                    "android.test.purchased1",
                    discountPercent
                ) { value ->
                    binding?.featureTitleNine?.text = value?.second
                    binding?.featureTextNine?.text = value?.first
                }
            }
            // Reads the same product id as the purchase lookup above, this time as a subscription,
            // and fills featureTitleEight.
            withContext(Dispatchers.IO) {
                billingManager.getValueSubscribe("android.test.purchased1") { value ->
                    binding?.featureTitleEight?.text =
                        value?.first
                }
            }
        }
    }

    /**
     * Wires the back arrow and four plan buttons. Every plan button logs a click, checks its
     * blocking rule and the WifiPermissionHelper result, and then starts a billing flow with three
     * callbacks: an empty first one, a second that logs "start first flow" and a third that logs
     * the error and shows an error dialog.
     */
    fun setupClickListeners() {
        // Kept in a local so the anonymous listeners can reach the activity, since inside them
        // this refers to the listener.
        val mainPro12Activity = this
        val billing = BillingHelper.getInstance()
        // The back arrow behaves like the system back action.
        binding?.headerImage?.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })
        // Only this button uses isTrialBlocked, so only it also refuses once a purchase has
        // succeeded.
        binding?.headerTitle?.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                AnalyticsLogger.logScreenAction(
                    applicationContext,
                    "PremiumActivity",
                    "PremiumActivity",
                    "Trial",
                    "click"
                )
                // Returns before the network check so a blocked click never shows the permission
                // UI.
                if (isTrialBlocked()) {
                    return
                }
                // A false result ends the click with no billing call.
                if (!WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, mainPro12Activity,
                        mainPro12Activity.supportFragmentManager
                    )
                ) {
                    return
                }
                // Starts a subscription for the same product id that the plan buttons below also
                // use.
                billing.subscribe(
                    mainPro12Activity,
                    "android.test.purchased1", {}, {
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "Trial",
                            "start first flow"
                        )
                    }, {
                        AnalyticsLogger.trackAllEvents(
                            mainPro12Activity.applicationContext,
                            TrackingEventName.PREMIUM,
                            Pair("from", "premium_act"),
                            Pair("action", "android.test.purchased1"),
                            Pair("purchase_state", "error")
                        )
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "Trial",
                            "error first flow"
                        )
                        mainPro12Activity.showDialogError(R.string.txt_first_error_billing)
                    })
            }
        })

        // Subscribes to the product whose price fills featureTitleSeven.
        binding?.featureLayoutSix?.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                AnalyticsLogger.logScreenAction(
                    applicationContext,
                    "PremiumActivity",
                    "PremiumActivity",
                    "OneMonth",
                    "click"
                )
                // isPlanBlocked ignores purchased, so this button can start a flow even after a
                // purchase.
                if (isPlanBlocked()) {
                    return
                }
                if (!WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, mainPro12Activity,
                        mainPro12Activity.supportFragmentManager
                    )
                ) {
                    return
                }
                billing.subscribe(
                    mainPro12Activity,
                    "android.test.purchased", {}, {
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneMonth",
                            "start first flow"
                        )
                    }, {
                        AnalyticsLogger.trackAllEvents(
                            mainPro12Activity,
                            TrackingEventName.PREMIUM,
                            Pair("from", "premium_act"),
                            Pair("action", "android.test.purchased"),
                            Pair("purchase_state", "error")
                        )
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneMonth",
                            "error first flow"
                        )
                        mainPro12Activity.showDialogError(R.string.txt_first_error_billing)
                    })
            }
        })

        // Unlike the other buttons, this one calls purchase rather than subscribe.
        binding?.featureLayoutEight?.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                AnalyticsLogger.logScreenAction(
                    applicationContext,
                    "PremiumActivity",
                    "PremiumActivity",
                    "OneTime",
                    "click"
                )
                if (isPlanBlocked()) {
                    return
                }
                if (!WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, mainPro12Activity,
                        mainPro12Activity.supportFragmentManager
                    )
                ) {
                    return
                }
                // Uses the product id whose price was fetched with the discount in
                // startBillingSetup.
                billing.purchase(
                    mainPro12Activity,
                    "android.test.purchased1", {}, {
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneYear",
                            "start first flow"
                        )
                    }, {
                        AnalyticsLogger.trackAllEvents(
                            mainPro12Activity,
                            TrackingEventName.PREMIUM,
                            Pair("from", "premium_act"),
                            Pair("action", "android.test.purchased1"),
                            Pair("purchase_state", "error")
                        )
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneYear",
                            "error first flow"
                        )
                        mainPro12Activity.showDialogError(R.string.txt_first_error_billing)
                    })
            }
        })

        // Subscribes to the product whose price fills featureTitleEight.
        binding?.featureLayoutSeven?.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                AnalyticsLogger.logScreenAction(
                    applicationContext,
                    "PremiumActivity",
                    "PremiumActivity",
                    "OneYear",
                    "click"
                )
                if (isPlanBlocked()) {
                    return
                }
                if (!WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, mainPro12Activity,
                        mainPro12Activity.supportFragmentManager
                    )
                ) {
                    return
                }
                billing.subscribe(
                    mainPro12Activity,
                    "android.test.purchased1", {}, {
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneTime",
                            "start first flow"
                        )
                    }, {
                        AnalyticsLogger.trackAllEvents(
                            mainPro12Activity,
                            TrackingEventName.PREMIUM,
                            Pair("from", "premium_act"),
                            Pair("action", "android.test.purchased1"),
                            Pair("purchase_state", "error")
                        )
                        AnalyticsLogger.logScreenAction(
                            mainPro12Activity.applicationContext,
                            "PremiumActivity",
                            "PremiumActivity",
                            "OneTime",
                            "error first flow"
                        )
                        mainPro12Activity.showDialogError(R.string.txt_first_error_billing)
                    })
            }
        })
    }

    /**
     * Checks purchased first, so an owner sees the success toast even when billing is unavailable;
     * returns true whenever a toast was shown.
     */
    private fun isTrialBlocked(): Boolean {
        if (purchased) {
            Toast.makeText(
                applicationContext,
                R.string.txt_billing_premium_success,
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        if (!billingAvailable) {
            Toast.makeText(this, getStringRes(R.string.txt_billing_unavailable), Toast.LENGTH_SHORT)
                .show()
            return true
        }
        return false
    }

    /**
     * Blocks only on billingAvailable, showing the same unavailable toast as isTrialBlocked.
     */
    private fun isPlanBlocked(): Boolean {
        if (!billingAvailable) {
            Toast.makeText(this, getStringRes(R.string.txt_billing_unavailable), Toast.LENGTH_SHORT)
                .show()
            return true
        }
        return false
    }

    /**
     * Static flag that other code can read while this screen exists.
     */
    companion object {
        @JvmField
        var isVisible = false
    }
}
