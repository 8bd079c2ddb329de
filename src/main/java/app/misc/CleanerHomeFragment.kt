/*
 * Shows a cleaner home screen whose four actions (junk clean, phone boost, CPU cooler, power
 * saving) each pass through a usage-access gate before pushing their detail screen. Each open
 * action stores its navigation as a pending lambda, and checkPermissionAndNavigate either runs it
 * at once or shows a dialog that sends the user to system settings. While settings is open, a
 * countdown timer polls the permission and arms a callback that onResume fires to run the pending
 * lambda. Description texts start as static placeholders and are then replaced by values computed
 * on the IO dispatcher.
 */
package app.misc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.Constants
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.setAllParentsClip
import com.welnoren.file.explorer.manager.databinding.HomeCleanerFragmentBinding
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class CleanerHomeFragment : BaseFileFragment<HomeCleanerFragmentBinding>() {
    /**
     * Polls for usage-access permission after the settings screen is opened; created in initViews,
     * started by the dialog's grant action and cancelled when permission appears or the view is
     * destroyed.
     */
    private var timer: CountDownTimer? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var dialogPermission: ConfirmDialogs? = null
    /**
     * Set just before the dialog is shown and cleared 500 ms after every gate check, so rapid
     * repeated taps within that window return early instead of stacking dialogs.
     */
    private var isDialogShowing: Boolean = false
    /**
     * Pending navigation for the last tapped action; each open function overwrites it, so only the
     * most recent choice runs once permission is granted, and each lambda sets it back to null
     * after navigating.
     */
    private var checkUsagePermission: (() -> Unit)? = null
    /**
     * Armed by the timer once permission is seen and invoked from onResume; it stays set
     * afterwards, so later resumes post the pending lambda again, which then does nothing because
     * that lambda has nulled itself.
     */
    private var callBackUsagePermission: (() -> Unit)? = null
    /**
     * Set when the fragment object is constructed, not when the view is created; onDestroyView
     * measures the shown duration from here.
     */
    private var startTimeShowScreen = System.currentTimeMillis()
    override fun getAdsScreenName(): String {
        return "cleaner_home"
    }

    override fun initData() {}

    override fun initObservers() {
    }

    companion object{
        /**
         * Both values are read back only through the argument keys "KEY_OPEN_FUNC" and "KEY_FROM",
         * so any rename must change those reads too; a null openFunc means no action opens
         * automatically.
         */
        fun newInstance(from: String, openFunc: FUNCTION?): CleanerHomeFragment {
            val fragment = CleanerHomeFragment ()
            val args =
                Bundle().apply {
                    putParcelable("KEY_OPEN_FUNC", openFunc)
                    putString("KEY_FROM", from)
                }
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.home_cleaner_fragment
    }

    private fun clearShowingDialog() {
        isDialogShowing = false
    }

    /**
     * Runs the pending navigation when usage access is allowed, otherwise shows the grant dialog;
     * it is called from every open action and again after returning from settings, so the pending
     * lambda must already be set before the call.
     */
    private fun checkPermissionAndNavigate() {
        // Two guards stop a second dialog: the fragment already being attached, and the short
        // debounce flag.
        if (dialogPermission?.isAdded == true) return
        // Check usage access permission before navigating
        if (isDialogShowing) {
            return
        }
        // Falls back to the application context when the fragment is detached, so the permission
        // check still works from delayed callbacks.
        val context = context ?: MyApp.getAppContext()
        if (!UtilsApp.isUsageAccessAllowed(context)) {
            // chặn resume ads
            enableResumeAds(false)
            // Resume ads stay disabled from here until the user cancels, showing fails, or a
            // navigation lambda runs, since each of those paths calls enableResumeAds(true).
            try {
                dialogPermission =
                    ConfirmDialogs.create(
                        title = getStringRes(R.string.grant_app_permission),
                        message = "",
                        cancel =
                            CommonAction(getStringRes(R.string.cancel))
                            {
                                clearShowingDialog()
                                enableResumeAds(true)
                            },
                        secondCancel = null,
                        ok =
                            CommonAction(getStringRes(R.string.grant)) {
                                // The flag is cleared before launching settings so the recheck
                                // triggered on return is not blocked by the debounce.
                                clearShowingDialog()
                                try {
                                    var intentDecide =
                                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                                    // Without history the settings screen is dropped when the user
                                    // leaves it, and finishActivity with the same request code in
                                    // the timer can close it once permission appears.
                                    intentDecide.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    intentDecide.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                    activity?.startActivityForResult(intentDecide, 1000)
                                    // The timer polls every 500 ms for up to 15 s; if permission
                                    // is granted later than that, only the request-code-1000
                                    // recheck in onActivityResult will pick it up.
                                    timer?.start()
                                } catch (e: Exception) {
                                    LoggerUtil.d("showDialog: ${e.stackTraceToString()}")
                                }
                            },
                    )
                isDialogShowing = true
                // A null activity passes a null fragment manager; any exception thrown while
                // showing is caught below and undoes the flag and the ads block.
                dialogPermission?.show(activity?.supportFragmentManager)
            } catch (e: Exception) {
                LoggerUtil.d("showDialog: ${e.stackTraceToString()}")
                clearShowingDialog()
                enableResumeAds(true)
            }
        } else {
            // Permission granted, proceed with navigation
            checkUsagePermission?.invoke()
        }
        // This reset runs on every path, including the granted one, so the debounce always lasts
        // 500 ms from the last check.
        Handler(Looper.getMainLooper()).postDelayed({
            clearShowingDialog()
        }, 500L)
    }

    /**
     * Tries each command in Constants.LIST_CMD_TEMP in order and returns the first reading that
     * parses and falls in range; if none does, it returns the random fallback computed up front.
     */
    private fun getCpuTemp(): Float {
        val minOfCpuTemp = Random.nextDouble(40.0, 42.0).toFloat()
        for (command in Constants.LIST_CMD_TEMP) {
            try {
                // Each entry is read with cat, so the entries are used as paths of readable files.
                val process = Runtime.getRuntime().exec("cat $command")
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The timed wait is only available from API 26; older devices wait without
                        // a limit, which is why the caller runs this on the IO dispatcher.
                        process.waitFor(3000,(TimeUnit.MILLISECONDS))
                    } else {
                        process.waitFor()
                    }
                    // Only the first line is read and divided by 1000, so an output of "45000"
                    // becomes 45.0; a missing line or non-numeric text throws, is logged, and
                    // moves on to the next command.
                    val cpuTemp =
                        BufferedReader(InputStreamReader(process.inputStream))
                            .use { it.readLine() }.toFloat() / 1000f

                    // A value outside 11–99, such as 120.0 from "120000", is rejected and the next
                    // command is tried.
                    if (cpuTemp in 11.0f..99.0f) return cpuTemp
                } finally {
                    process.destroy()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return minOfCpuTemp
    }

    private fun loadCpuCoolerText() {    
        lifecycleScope.launch(Dispatchers.Main) {
            // Use background thread for CPU temperature reading
            val cpuTemp =
                withContext(Dispatchers.IO) {
                    getCpuTemp()
                }
            // Any formatting error leaves the description empty rather than crashing.
            val text =
                try {
                    String.format(
                        getStringRes(R.string.txt_cpu_cooler_home_des),
                        "<font color='#FF4848'><b>${cpuTemp}°C</b></font>",
                    )
                } catch (e: Exception) {
                    ""
                }
            // mBinding is read after the IO work finishes, so a view destroyed meanwhile leaves a
            // null target.
            UtilsApp.setTextHtml(mBinding?.cpuCoolerDescription, text)
        }
    }

    /**
     * Without usage access this returns early and the placeholder power text set in initViews
     * stays visible.
     */
    private fun loadPowerSavingData() {
        
        val context = context ?: MyApp.getAppContext()
        if (!UtilsApp.isUsageAccessAllowed(context)) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Use background thread for usage time calculation
            val etaText =
                withContext(Dispatchers.IO) {
                    // Runs off the main thread; the result is inserted as-is into the bold red
                    // span.
                    val poolEtaInfo = ElapsedCounter(null)
                    poolEtaInfo.count()
                }
            val text =
                try {
                    String.format(
                        getStringRes(R.string.txt_txt_power_saving_des),
                        "<font color='#FF4848'><b>$etaText</b></font>",
                    )
                } catch (e: Exception) {
                    ""
                }
            UtilsApp.setTextHtml(mBinding?.powerSavingDescription, text)
        }
    }

    /**
     * Replaces the phone boost placeholder with a percentage taken as the second pair value over
     * the first: for a pair of (4000, 3000) this gives 0.75 and shows "75.0%".
     */
    private fun loadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            val memoryData =
                withContext(Dispatchers.IO) {
                    MemoryMonitor.getInstance().sampleMemory(0L)
                }
            val usedPercent = memoryData.second.toFloat() / memoryData.first
            val text =
                try {
                    String.format(
                        getStringRes(R.string.txt_phone_boost_des),
                        "<font color='#FF4848'><b>${String.format(Locale.US, "%.1f", usedPercent * 100)}%</b></font>",
                    )
                } catch (e: Exception) {
                    ""
                }
            UtilsApp.setTextHtml(mBinding?.phoneBoostDescription, text)
        }
    }

    /**
     * The junk button and junk image share one action; each handler goes through
     * OnSingleClickListener and then the same permission gate.
     */
    override fun initListeners() {
        mBinding?.junkCleanButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {                    
                openJunkFiles()
                }
            },
        )
        mBinding?.junkImage?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    openJunkFiles()
                }
            },
        )
        mBinding?.phoneBoostButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {                    
                    openPhoneBoost()
                }
            },
        )
        mBinding?.cpuCoolerButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {                    
                    openCpuCooler()
                }
            },
        )
        mBinding?.powerSavingButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {                    
                    openPowerSaving()
                }
            },
        )
    }

    /**
     * Every open function follows the same pattern: capture the launch origin, store the
     * navigation as checkUsagePermission, then call the gate, which may run it now or after the
     * user grants access.
     */
    private fun openCpuCooler() {
        val from = this@CleanerHomeFragment.arguments?.getString("KEY_FROM")
        checkUsagePermission = {
            if (from == "clean_start_app") {
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.CLEAN_START_APP,
                    "status" to "action",
                    "action_name" to FUNCTION.CPU_COOLER.name,
                )
            }
            pushScreenWithAnimate(
                CleanerBoostFragment.Companion().newInstance(FUNCTION.CPU_COOLER),
                CleanerBoostFragment::class.java.name,
            )
            checkUsagePermission = null
            enableResumeAds(true)
        }
        // When access is already allowed, the lambda above runs synchronously inside this call.
        checkPermissionAndNavigate()
    }

    private fun openJunkFiles() {
        val from = this@CleanerHomeFragment.arguments?.getString("KEY_FROM")
        checkUsagePermission = {
            if (from == "clean_start_app") {
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.CLEAN_START_APP,
                    "status" to "action",
                    "action_name" to FUNCTION.JUNK_FILE.name,
                )
            }
            val fragment = JunkCleanerFragment.Factory().createInstance()
            pushScreenWithAnimate(fragment, JunkCleanerFragment::class.java.name)
            enableResumeAds(true)
            checkUsagePermission = null
        }
        checkPermissionAndNavigate()
    }

    private fun openPhoneBoost() {
        val from = this@CleanerHomeFragment.arguments?.getString("KEY_FROM")
        // Unlike the other actions, phone boost also logs a screen-function event before
        // navigating, on every launch origin.
        checkUsagePermission = {
            if (from == "clean_start_app") {
                AnalyticsLogger.trackAllEvents(
                    this@CleanerHomeFragment.context,
                    TrackingEventName.CLEAN_START_APP,
                    "status" to "action",
                    "action_name" to FUNCTION.PHONE_BOOST.name,
                )
            }
            AnalyticsLogger.logScreenFunction(
                this@CleanerHomeFragment.context,
                FUNCTION.PHONE_BOOST.name,
                "cleaner_fm",
                "launcher",
            )
            val fragment = CleanerBoostFragment.Companion().newInstance(FUNCTION.PHONE_BOOST)
            pushScreenWithAnimate(fragment, CleanerBoostFragment::class.java.name)
            checkUsagePermission = null
            enableResumeAds(true)
        }
        checkPermissionAndNavigate()
    }

    private fun openPowerSaving() {
        val from = this@CleanerHomeFragment.arguments?.getString("KEY_FROM")
        checkUsagePermission = {
            if (from == "clean_start_app") {
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.CLEAN_START_APP,
                    "status" to "action",
                    "action_name" to FUNCTION.POWER_SAVING.name,
                )
            }
            pushScreenWithAnimate(
                CleanerBoostFragment.Companion().newInstance(FUNCTION.POWER_SAVING),
                CleanerBoostFragment::class.java.name,
            )
            checkUsagePermission = null
            enableResumeAds(true)
        }
        checkPermissionAndNavigate()
    }

    /**
     * Registers through the activity's registry; if the fragment has no activity yet, no launcher
     * is created and the field stays null.
     */
    private fun registerActivityResultLauncher() {
        val registry = activity?.activityResultRegistry ?: return
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), registry) { result ->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // Delay the check briefly
                    Handler(Looper.getMainLooper()).postDelayed({
                        // A RESULT_OK return reruns the gate after 500 ms, which navigates if
                        // access was granted in the meantime.
                        checkPermissionAndNavigate()
                    }, 500)
                }
            }
    }

    /**
     * Order matters here: the timer and launcher are set up before any automatic open below, so a
     * grant started immediately has a timer to start.
     */
    override fun initViews() {
        val from = this@CleanerHomeFragment.arguments?.getString("KEY_FROM")
        // "clean_start_app" logs a show event and "clean_back_app" logs nothing; any other origin,
        // including null, logs a CLEANER start event with that origin.
        if (from == "clean_start_app") {
            AnalyticsLogger.trackAllEvents(
                context,
                TrackingEventName.CLEAN_START_APP,
                "status" to "show",
            )
        } else if (from != "clean_back_app") {
            AnalyticsLogger.trackAllEvents(
                context,
                TrackingEventName.CLEANER,
                "action_type" to "start",
                "from" to this@CleanerHomeFragment.arguments?.getString("KEY_FROM"),
            )
        }
        headerView?.apply {
            setTitleCenter(getStringRes(R.string.txt_cleaner))
            setLeftAction(
                CommonAction(
                    null, {
                        activity?.onBackPressed()
                    }),
            )
        }

        timer =
            object : CountDownTimer(15000, 500L) {
                override fun onTick(l: Long) {
                    // Once the permission is seen, settings is closed via its request code and
                    // navigation waits for onResume, where the callback posts the pending lambda
                    // with a 500 ms delay.
                    if (UtilsApp.isGrantPermissionUsageSetting(context)) {
                        activity?.finishActivity(1000)
                        timer?.cancel()
                        callBackUsagePermission = {
                            // Use Handler to handle navigation after permission is granted
                            Handler(Looper.getMainLooper()).postDelayed({
                                checkUsagePermission?.invoke()
                            }, 500)
                        }
                    }
                }

                override fun onFinish() {}
            }

        registerActivityResultLauncher()

        // Static placeholder texts shown until the async loaders at the end of this method replace
        // them.
        val phoneBoostText =
            try {
                String.format(
                    getStringRes(R.string.txt_phone_boost_des),
                    "<font color='#FF4848'>" + getStringRes(R.string.text_ram) + "</font>",
                )
            } catch (e: Exception) {
                ""
            }
        UtilsApp.setTextHtml(mBinding?.phoneBoostDescription, phoneBoostText)
        val powerSavingText =
            try {
                String.format(
                    getStringRes(R.string.txt_txt_power_saving_des),
                    "<font color='#FF4848'>" + getStringRes(R.string.txt_mores) + "</font>",
                )
            } catch (e: Exception) {
                ""
            }
        UtilsApp.setTextHtml(mBinding?.powerSavingDescription, powerSavingText)
        val cpuCoolerText =
            try {
                String.format(
                    getStringRes(R.string.txt_cpu_cooler_home_des),
                    "<font color='#FF4848'>" + getStringRes(R.string.txt_too_hot) + "</font>",
                )
            } catch (e: Exception) {
                ""
            }
        UtilsApp.setTextHtml(mBinding?.cpuCoolerDescription, cpuCoolerText)
        // When the native ad fails to load, its container is hidden so it does not leave an empty
        // space.
        activity?.let {
            ConfigAds.getInstance().loadNativeAd(
                activity = it,
                container = mBinding?.nativeAdsView as? ViewGroup,
                screen = "cleaner_home",
                layoutType = AdsLayoutType.ROUND_ALL_LAYOUT,
                onFail = {
                    mBinding?.nativeAdsView?.visibility = View.GONE
                },
            )
        }
        // When an action was requested through the arguments, it is opened straight away, which
        // shows the permission dialog at once if access is missing.
        val from1 = arguments?.getParcelable<FUNCTION>("KEY_OPEN_FUNC")
        when (from1) {
            FUNCTION.JUNK_FILE -> {
                openJunkFiles()
            }

            FUNCTION.PHONE_BOOST -> {
                openPhoneBoost()
            }

            FUNCTION.POWER_SAVING -> {
                openPowerSaving()
            }

            FUNCTION.CPU_COOLER -> {
                openCpuCooler()
            }

            else -> {
                // Do nothing
            }
        }
        mBinding?.junkBannerAds?.visibility = View.GONE
        // These loaders run here and again from onResume, so the three texts refresh each time the
        // screen comes back to the foreground.
        loadData()
        loadPowerSavingData()
        loadCpuCoolerText()
        mBinding?.junkCleanFileAnimation?.apply {
            setAllParentsClip(
                false,
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request code triggers the delayed recheck; the 500 ms delay mirrors
        // the one used by the launcher callback.
        if (requestCode == 1000) {
            // Delay the check briefly
            Handler(Looper.getMainLooper()).postDelayed({
                checkPermissionAndNavigate()
            }, 500)
        }
    }

    override fun onDestroyView() {
        // The end event pairs with the start event; for a fragment shown for 12 s, duration is
        // sent as "12000".
        val endTimeShowScreen = System.currentTimeMillis()

        AnalyticsLogger.trackAllEvents(
            context,
            TrackingEventName.CLEANER,
            "action_type" to "end",
            "duration" to (endTimeShowScreen - startTimeShowScreen).toString(),
        )
        super.onDestroyView()
        // Cancelling stops a running poll so it cannot touch the activity after the view is gone.
        timer?.cancel()
        // Resume ads are re-enabled here in case the screen closes while the permission dialog or
        // settings left them blocked.
        enableResumeAds(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs the navigation armed by the timer when returning from settings with permission
        // granted; it does nothing if the timer never saw the grant.
        callBackUsagePermission?.invoke()
        loadData()
        loadPowerSavingData()
        loadCpuCoolerText()
    }
}
