/*
 * Serves as the home screen host. Users without storage permission are sent to the splash screen;
 * everyone else gets a HomeFragment in the main container, side-menu switches bound to shared
 * preferences, and first-launch dialogs. A process-wide lifecycle observer calls
 * ConfigAds.getInstance().c1 behind a loading overlay whenever the app returns to the foreground,
 * gated by flags that onNewIntent, onDestroy and openStorageAccessFramework also change.
 * Notification links arrive through onNewIntent, which empties the back stack and opens the screen
 * named by the link host. Other screens drive the bottom paste bar through two stored lambdas, and
 * its visibility also sets the container's bottom padding.
 */
package com.welnoren.file.explorer.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.misc.AnalyticsLogger
import app.misc.PurchaseManager
import app.misc.BillingHelper
import app.misc.CastHelper
import app.misc.ConfirmDialogs
import app.misc.RateDialog
import app.misc.FolderDialogBuilder
import app.misc.FtpServerFragment
import app.misc.HomeFragment
import app.misc.AnalyzeScanFragment
import app.misc.SelectStorageFragment
import app.misc.SettingsFragment
import app.misc.ShowCallback
import app.misc.TermsDialogs
import app.misc.WindowHelper
import com.welnoren.file.explorer.manager.base.PermissionsActivity
import com.welnoren.file.explorer.manager.base.model.BatteryInfo
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.MainLayoutActivityBinding
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel
import com.welnoren.file.explorer.manager.feature.home.SplashActivity
import com.welnoren.file.explorer.manager.service.ServiceManager
import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCoreCommon
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File

class MainActivity : PermissionsActivity(), LifecycleObserver,
    FolderDialogBuilder.FolderListener {
    /**
     * Set in onCreate and used as the anchor screen when other screens are pushed; null before
     * onCreate and in an instance that redirected to the splash screen.
     */
    internal var homeFragment: HomeFragment? = null
    /**
     * Invoked by the create button of the paste bar. Unlike dismissAction it is not cleared after
     * running, so it stays until setSecondaryAction replaces it.
     */
    private var secondaryAction: (() -> Unit)? = null
    /**
     * One-shot action for the paste button: setupDismissClick clears it right after invoking it,
     * so a second tap does nothing until it is set again.
     */
    private var dismissAction: (() -> Unit)? = null
    /**
     * Stays null when onCreate redirects before setContentView, which is why every view access
     * goes through a safe call and becomes a no-op then.
     */
    private var binding: MainLayoutActivityBinding? = null
    /**
     * Mirrors whether mainLoadingContainer is shown; it is written only in setLoadingState, so the
     * two never disagree.
     */
    private var loadingVisible: Boolean = false
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * reaches STARTED; openStorageAccessFramework launches it.
     */
    var storageTreeLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.clear()
        MyApp.getInstance().registerEventBus()
        WindowHelper.setupWindow(this)
        AnalyticsLogger.logFlowStart(this, "action_name" to "home_screen")
        // Without storage permission nothing below runs: the splash screen is started in a fresh
        // task and this instance finishes, so it never observes the process lifecycle or builds
        // its views.
        if (!checkStoragePermission()) {
            LoggerUtil.d("devlog,onCreate,fail to check permission")
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("KEY_FROM_SCREEN_SPLASH", "main_activity")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            this.finish()
            return
        }
        AnalyticsLogger.logScreenFunction(this, "home", "home_fm", "launcher")
        // Registered only after the permission check, so a redirected instance never receives
        // foreground callbacks; onDestroy removes it again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        binding = DataBindingUtil.setContentView(this, R.layout.main_layout_activity)
        homeFragment = HomeFragment()
        // The home transaction is not added to the back stack, so onNewIntent's inclusive pop of
        // the whole back stack leaves the home screen in place.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.mainFrameLayoutContainer,
                homeFragment ?: HomeFragment(),
                HomeFragment::class.java.name
            ).commitAllowingStateLoss()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkStoragePermission()) {
                requestStoragePermission(object : PermissionsActivity.PermissionGrantedCallback {
                    override fun onPermissionGranted() {
                    }
                }, true)
            }
        }
        // On RESULT_OK the chosen tree URI is stored as a string under PREFERENCE_URI and a
        // persistable read grant is taken, so access to that tree survives process restarts; a
        // cancelled picker changes nothing.
        storageTreeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val treeUri = result.data?.data
                treeUri?.let {
                    CommonSharedPreferences.getInstance().putString(
                        "PREFERENCE_URI", it.toString()
                    )
                }
                treeUri?.let { uri ->
                    contentResolver?.takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }
        // Wires the paste bar buttons to the stored lambdas; they work only after binding exists,
        // so these calls must come after setContentView.
        setupDismissClick()
        setupBackStackClick()
        binding?.selectPasteViewCreateContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getSecondaryAction()?.invoke()
            }
        })
        MyApp.getInstance().attachActivity(this)
        // The same notification extra is read again in onAppForeground; a non-null value here
        // suppresses the first-launch dialogs.
        val bundle = intent.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE")
        val fromNoti =
            bundle?.getParcelable<FUNCTION>("KEY_OPEN_SCREEN_FROM_NOTI")
        showFirstLaunchDialogs(fromNoti)
        val instanceBilling = BillingHelper.getInstance()
        // Billing is initialized only once per process; a later MainActivity reuses the existing
        // helper.
        if (!instanceBilling.checkInitialized()) {
            instanceBilling.initBilling(this, {}, {})
        }
        ConfigAds.getInstance().j1(
            this,
            "home"
        )
        // Runs last because it reads binding.menu, which exists only after setContentView.
        bindSlideMenuSwitches()
    }

    /**
     * No dialogs for premium users, or for launches from a notification or a link with a host.
     * Otherwise either the scan screen opens first, or ConfigAds.getInstance().f0 and the terms dialog run
     * right away.
     */
    private fun showFirstLaunchDialogs(fromNoti: FUNCTION?) {
        if (PurchaseManager.isPremiumUser()) {
            return
        }
        if (fromNoti != null) {
            return
        }
        val host = intent.data?.host
        if (!host.isNullOrBlank()) {
            return
        }
        // A missing key yields 0, so a user who never cleaned has an age of the full epoch time
        // and always gets the scan screen first.
        val lastJunkTs =
            CommonSharedPreferences.getInstance().getLong("KEY_LAST_JUNK_FILE_SUCCESS", 0L)
        // suggest a scan when the last junk clean is older than one day
        if (System.currentTimeMillis() - lastJunkTs > 86400000L) {
            val analyzeFragment = AnalyzeScanFragment.newInstance("first_suggest")
            pushCleanerScreenWithAnimate(
                analyzeFragment,
                homeFragment,
                AnalyzeScanFragment::class.java.name
            )
            // ConfigAds.getInstance().f0 and the terms dialog wait until the scan screen's view is
            // destroyed, so nothing covers that screen.
            analyzeFragment.setOnDestroyViewAction {
                ConfigAds.getInstance().f0(this)
                if (!CommonSharedPreferences.getInstance()
                        .getBoolean("KEY_TERM_AND_POLICY", false)
                ) {
                    TermsDialogs.createDialog {}
                        .show(supportFragmentManager)
                }
            }
            return
        }
        // Reached when the last clean is within the day, e.g. 3 hours ago gives 10800000 ms, which
        // is not above 86400000.
        ConfigAds.getInstance().f0(this)
        if (!CommonSharedPreferences.getInstance()
                .getBoolean("KEY_TERM_AND_POLICY", false)
        ) {
            TermsDialogs.createDialog {}
                .show(supportFragmentManager)
        }
    }

    /**
     * isNoti is independent of visible: with (false, true) the main container hides while
     * homeLoadingOpenAds still shows.
     */
    private fun setLoadingState(visible: Boolean, isNoti: Boolean) {
        loadingVisible = visible
        binding?.mainLoadingContainer?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.homeLoadingOpenAds?.visibility = if (isNoti) View.VISIBLE else View.GONE
    }

    /**
     * Fires when any part of the process comes to the foreground, not just this activity; the 100
     * ms delay lets intent extras and flags set during the transition settle first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Handler(mainLooper).postDelayed({
            val bundle = intent.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE")
            val fromNotify =
                bundle?.getParcelable<FUNCTION>("KEY_OPEN_SCREEN_FROM_NOTI")
            // screens opened from a notification or a deep link show no resume ad
            if (fromNotify == null && intent.data?.host.isNullOrBlank()) {
                // The first foreground after launch or after
                // onNewIntent/openStorageAccessFramework only sets mHasShowFirstAds to true, so
                // the loading path starts from the second one onward.
                if (mHasShowFirstAds) {
                    val currentTime = System.currentTimeMillis()
                    LoggerUtil.d("MainActivityTag,onResume, start load")
                    // Debounce: with the previous accepted call at t=1000 and a new one at t=1300
                    // the gap is 300 ms, so it returns without moving mLastTimeCallResume; a call
                    // at t=1600 passes and becomes the new reference.
                    if (mLastTimeCallResume == 0L) {
                        mLastTimeCallResume = System.currentTimeMillis()
                    } else {
                        val countResumeTime = currentTime - mLastTimeCallResume
                        if (countResumeTime < 500L) {
                            LoggerUtil.d("MainActivityTag,onResume, multi call onResume=$countResumeTime")
                            return@postDelayed
                        }
                        mLastTimeCallResume = System.currentTimeMillis()
                    }
                    // mIsLoadingAds is set before c1 starts and cleared in every callback branch,
                    // so a second foreground event during loading is dropped.
                    if (mIsLoadingAds) {
                        LoggerUtil.d("MainActivityTag,mIsLoadingAds")
                        return@postDelayed
                    }
                    if (!PurchaseManager.isNetworkAvailable(this)) {
                        LoggerUtil.d("MainActivityTag,isNetworkConnected false")
                        return@postDelayed
                    }
                    if (ConfigAds.getInstance().a1()) {
                        LoggerUtil.d("MainActivityTag,an other ads showing")
                        return@postDelayed
                    }
                    if (!mEnableShowResumeOpenAds) {
                        LoggerUtil.d("MainActivityTag,onResume disable show openads")
                        return@postDelayed
                    }
                    // The gap between now and ConfigAds.getInstance().getLastShowAdsTime() must reach 500 ms before
                    // loading starts. At 499 it returns.
                    val timeNeedWait = currentTime - ConfigAds.getInstance().getLastShowAdsTime()
                    LoggerUtil.d("MainActivityTag,onResume, next load =$timeNeedWait")
                    if (timeNeedWait < 500L) {
                        LoggerUtil.d("MainActivityTag,onResume,block load Openads --$timeNeedWait-- need >1000")
                        return@postDelayed
                    }
                    LoggerUtil.d("MainActivityTag,onResume,mHasShowFirstAds=$mHasShowFirstAds")
                    // The overlay goes up before c1 is called; onFailed and onClosed take it down,
                    // while onShowed leaves it for onClosed.
                    showLoadingContainer(true)
                    mIsLoadingAds = true
                    ConfigAds.getInstance().c1(
                        this, 500L, "home",
                        object : ShowCallback {
                            override fun onShowed() {
                                mIsLoadingAds = false
                            }

                            override fun onFailed() {
                                showLoadingContainer(false)
                                mIsLoadingAds = false
                                LoggerUtil.d("MainActivityTag,onResume,onAdsShowFail")
                            }

                            override fun onClosed() {
                                showLoadingContainer(false)
                                mIsLoadingAds = false
                                LoggerUtil.d("MainActivityTag,onResume,onAdsDismiss")
                            }
                        })
                } else {
                    mHasShowFirstAds = true
                }
                return@postDelayed
            }
            // Reached only when the launch came from a notification extra or a link with a
            // non-blank host.
            LoggerUtil.d("MainActivityTag,onResume, from notify will block load ads")
        }, 100L)
    }

    override fun onDestroy() {
        ExVideoCoreCommon.releaseAllVideos()
        // Cleared before the observer is removed so any callback already posted with postDelayed
        // returns at the mEnableShowResumeOpenAds check instead of touching a destroyed activity.
        mEnableShowResumeOpenAds = false
        // ProcessLifecycleOwner outlives the activity, so without removal this destroyed instance
        // would keep receiving foreground callbacks.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        ConfigAds.getInstance().s1()
        CastHelper.getInstance()?.disconnect()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Resetting the flag means the foreground event that follows this new intent only re-arms
        // it and loads nothing.
        mHasShowFirstAds = false
        if (ConfigAds.getInstance().a1()) {
            LoggerUtil.d("onNewIntent,isAnOtherAdsShowing")
            return
        }
        AnalyticsLogger.logScreenFunction(
            this, intent?.data?.host ?: "other",
            "home_fm", "notify"
        )
        // Popping after state is saved throws IllegalStateException, so the back stack is left as
        // is in that case and the function screen is pushed on top of it.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStackImmediate(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // open the function named by the notification link
        Handler(Looper.getMainLooper()).postDelayed({
            when (intent?.data?.host) {
                FUNCTION.JUNK_FILE.name -> homeFragment?.openJunkCleaner()
                FUNCTION.PHONE_BOOST.name -> homeFragment?.openPhoneBoost()
                FUNCTION.POWER_SAVING.name -> homeFragment?.openPowerSaving()
                FUNCTION.CPU_COOLER.name -> homeFragment?.openCpuCooler()
                FUNCTION.SETTING.name -> pushScreenWithAnimate(
                    SettingsFragment.Companion.newInstance(),
                    homeFragment,
                    SettingsFragment::class.java.name
                )
                FUNCTION.ANALYZE.name -> pushScreenWithAnimate(
                    AnalyzeScanFragment.newInstance("notify"),
                    homeFragment,
                    AnalyzeScanFragment::class.java.name
                )
                // PREMIUM_ATC is matched but does nothing, so it behaves like an unknown host
                // apart from the earlier back stack pop.
                FUNCTION.PREMIUM_ATC.name -> {
                }
            }
        }, 200L)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the video core pauses and resumes playback with this activity.
        ExVideoCoreCommon.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Any exception from resuming playback is swallowed so onResume always completes.
        try {
            ExVideoCoreCommon.goOnPlayOnResume()
        } catch (e: Exception) {
        }
    }

    private fun updateProgress(progress: Int) {
        // Both views show the same value, e.g. 42 sets the bar to 42 and the text to "42%"; there
        // is no clamping, so the caller keeps the range.
        binding?.homeLoadingProgressProgressBar?.progress = progress
        binding?.homeLoadingProgressTvProgress?.text = "$progress%"
    }

    fun showLoadingContainer(isShow: Boolean, isNoti: Boolean = false) {
        // runOnUiThread runs immediately when already on the main thread and posts otherwise, so
        // the ad callbacks may call this from any thread.
        runOnUiThread {
            setLoadingState(isShow, isNoti)
        }
    }

    fun getBatteryInfo(): BatteryInfo? {
        // Null when the service instance or its battery receiver is not available.
        return ServiceManager.getService()?.getBatteryStatusRvr()?.getBatteryInfo()
    }

    fun getHomeViewModel(): HomeViewModel? {
        // Null until onCreate has created the home screen.
        return homeFragment?.getViewModel()
    }

    fun getSecondaryAction(): (() -> Unit)? {
        return secondaryAction
    }

    fun getDismissAction(): (() -> Unit)? {
        return dismissAction
    }

    /**
     * Each switch gets its stored state before any listener is attached, so the initial isChecked
     * assignments never write back to preferences or restart the service.
     */
    fun bindSlideMenuSwitches() {
        binding?.menu?.swNotify?.isChecked =
            CommonSharedPreferences.getInstance().isShowHideNotificationManager()

        binding?.menu?.installNotify?.isChecked =
            CommonSharedPreferences.getInstance().isShowInstallNotify()

        binding?.menu?.uninstallNotify?.isChecked =
            CommonSharedPreferences.getInstance().isShowUnInstallNotify()

        binding?.menu?.suggestionNotifyClean?.isChecked =
            CommonSharedPreferences.getInstance().isShowSuggestNotifyClean()

        binding?.menu?.suggestionNotifyBattery?.isChecked =
            CommonSharedPreferences.getInstance().isShowSuggestNotifyBattery()

        binding?.menu?.swAutoOpenApp?.isChecked =
            CommonSharedPreferences.getInstance().isSwitchAutoOpenApp()

        // Hidden files default to not shown when the key was never written.
        val hiddenFileStatus = CommonSharedPreferences.getInstance()
            .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
        binding?.menu?.swHideFile?.isChecked = hiddenFileStatus

        binding?.menu?.changeLanguageText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showLanguageDialog()
            }
        })

        binding?.menu?.rateText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                RateDialog.create()
                    .show(supportFragmentManager, null)
            }
        })

        binding?.menu?.swHideFile?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().putBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", b)
        }
        binding?.menu?.installNotify?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().setShowInstallNotify(b)
        }
        binding?.menu?.uninstallNotify?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().setShowUnInstallNotify(b)
        }
        binding?.menu?.suggestionNotifyClean?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().setShowSuggestNotifyClean(b)
        }
        binding?.menu?.suggestionNotifyBattery?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().setShowSuggestNotifyBattery(b)
        }
        // The stored preference decides the branch. Stored false restarts the service so its
        // notification shows again. The preference turns true only after the start call did not
        // throw. Stored true asks for confirmation only when the switch is turned off.
        binding?.menu?.swNotify?.setOnCheckedChangeListener { _, isChecked ->
            if (!CommonSharedPreferences.getInstance().isShowHideNotificationManager()) {
                // restart the service so its notification is shown
                try {
                    // The service is told not to restart itself, destroyed and started again; from
                    // Android O on a background start must use startForegroundService, so that
                    // path is chosen by API level.
                    ServiceManager.getService()?.setRestartOnDestroy(false)
                    ServiceManager.getService()?.onDestroy()
                    val intent = Intent(this, ServiceManager::class.java)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this, intent)
                    } else {
                        startService(Intent(this, ServiceManager::class.java))
                    }
                    // Written only after the start call did not throw; on an exception the
                    // preference stays false and the switch keeps whatever state the user gave it.
                    CommonSharedPreferences.getInstance().setShowHideNotificationManager(true)
                } catch (e: Exception) {
                    LoggerUtil.e(e.stackTraceToString())
                    LoggerUtil.e("start service error")
                }
            } else if (!isChecked) {
                // If formatting the title throws, the plain app name is used as the dialog title.
                val title = try {
                    String.format(
                        getStringRes(R.string.txt_title_turn_off_notify),
                        getStringRes(R.string.app_name)
                    )
                } catch (e: Exception) {
                    getStringRes(R.string.app_name)
                }
                ConfirmDialogs.create(
                    "",
                    title,
                    CommonAction(getStringRes(R.string.cancel)) {
                        // Cancel puts the switch back on. That fires this listener again with
                        // isChecked true while the preference is still true, so neither branch
                        // runs and no second dialog appears.
                        binding?.menu?.swNotify?.isChecked = true
                    },
                    null,
                    CommonAction(getStringRes(R.string.txt_turn_off)) {
                        // Only the confirm button stops the foreground service and stores false;
                        // the next time the switch is turned on the first branch restarts the
                        // service.
                        ServiceManager.getService()?.stopForegroundService()
                        CommonSharedPreferences.getInstance().setShowHideNotificationManager(false)
                    }
                ).show(supportFragmentManager)
            }
        }
        binding?.menu?.swAutoOpenApp?.setOnCheckedChangeListener { _, b ->
            CommonSharedPreferences.getInstance().setSwitchAutoOpenApp(b)
        }
    }

    fun updateAdPadding(hasAd: Boolean) {
        // Posted to the view's queue so it runs on the main thread after pending layout. When
        // hasAd is true the container gets a bottom padding of _60sdp so the bar does not cover
        // content; otherwise the padding returns to 0.
        binding?.selectPasteViewContainerView?.post {
            if (hasAd) {
                binding?.mainFrameLayoutContainer?.setPadding(
                    0, 0, 0,
                    resources?.getDimensionPixelOffset(R.dimen._60sdp) ?: 0
                )
            } else {
                binding?.mainFrameLayoutContainer?.setPadding(
                    0, 0, 0,
                    0
                )

            }
            val visibility =
                if (hasAd) View.VISIBLE else View.GONE
            binding?.selectPasteViewContainerView?.visibility = visibility
        }
    }

    fun getLoadingVisible(): Boolean {
        return loadingVisible
    }

    fun openStorageAccessFramework() {
        try {
            // Resetting the flag on the current activity makes the foreground event after the
            // picker closes only re-arm it, so returning from the picker loads nothing.
            MyApp.getInstance().getCurrentActivity()?.mHasShowFirstAds = false
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // Does nothing if the launcher is null; a launch failure such as a missing
            // document-tree handler shows the SD card error toast instead.
            storageTreeLauncher?.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                R.string.txt_error_open_sd_card,
                Toast.LENGTH_SHORT
            )
                .show()
            LoggerUtil.e("triggerStorageAccessFramework," + e.stackTraceToString())
        }
    }

    fun updateProgressAsync(progress: Int) {
        runOnUiThread {
            updateProgress(progress)
        }
    }

    fun setAdContainerVisible(visible: Boolean) {
        // Changes only homeLoadingProgressContainer; the loading overlay from setLoadingState is
        // separate.
        binding?.homeLoadingProgressContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The colour dialogs use for their buttons: the user's accent colour. */
    fun getAccentColor(): Int = colorPreference.getColors(this, prefs.getSharedPreferences()).accentColor

    /**
     * Runs action now when storage is granted; otherwise asks for it, and PermissionsActivity runs
     * the action once the grant comes back.
     */
    fun runWithPermission(action: () -> Unit) {
        // When storage is already granted the action runs synchronously on the caller's thread and
        // nothing is stored as pending.
        if (checkStoragePermission()) {
            action()
            return
        }
        // The action is stored as a pending CommonAction with no label before the request, and the
        // request's own callback is left empty.
        setPendingAction(CommonAction(null, action))
        requestStoragePermission(object : PermissionsActivity.PermissionGrantedCallback {
            override fun onPermissionGranted() {
            }
        }, true)
    }

    fun openDrawerMenu() {
        binding?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun onFolderSelected(dialog: FolderDialogBuilder, folder: File) {
        // Only dialogs tagged "FtpServerFragment" change anything; every other tag just closes the
        // dialog.
        when (dialog.tag) {
            "FtpServerFragment" -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(FtpServerFragment::class.java.name)
                val ftpServer = fragment as? FtpServerFragment
                // An existing directory is saved as is. Otherwise its parent is tried, e.g.
                // picking a file /sdcard/Music/a.mp3 saves /sdcard/Music. If the parent is not a
                // directory either, only the invalid-path toast appears.
                if (folder.exists() && folder.isDirectory) {
                    ftpServer?.savePath(folder.path)
                    Toast.makeText(
                        this,
                        R.string.ftp_path_change_success,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    val safeDir = File(folder.parent)
                    if (safeDir.exists() && safeDir.isDirectory) {
                        ftpServer?.savePath(safeDir.path)
                        Toast.makeText(
                            this,
                            R.string.ftp_path_change_success,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        Toast.makeText(
                            this,
                            R.string.ftp_path_change_error_invalid,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                // The dialog closes in every case, including the invalid path.
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    override fun onDialogDismissed(dialog: FolderDialogBuilder) {

    }

    fun setupBackStackClick() {
        binding?.selectPasteViewCancelContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // With flags 0, popBackStack removes entries down to, but not including, the named
                // one. The name is the screen's backTag, or SelectStorageFragment's class name
                // when backTag is blank or no such screen is found.
                val fragment =
                    supportFragmentManager.findFragmentByTag(SelectStorageFragment::class.java.name)
                val dialog = fragment as? SelectStorageFragment
                dialog?.setShouldClose(true)
                supportFragmentManager.popBackStack(
                    dialog?.backTag?.takeIf { it.isNotBlank() }
                        ?: SelectStorageFragment::class.java.name, 0,
                )
                // Hides the paste bar and removes the bottom padding once the selection is
                // cancelled.
                updateAdPadding(false)
            }
        })
    }

    fun setSecondaryAction(action: (() -> Unit)?) {
        secondaryAction = action
    }

    fun setDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }

    fun setupDismissClick() {
        // The action is cleared after it runs, so each setDismissAction call serves one tap.
        binding?.selectPasteViewPasteContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getDismissAction()?.invoke()
                setDismissAction(null)
            }
        })
    }

    fun updateTitleAndIcon(title: Int, icon: Int) {
        // Both arguments are resource ids, a string for the title and a drawable for the icon.
        binding?.selectPasteViewPasteTitle?.text = getStringRes(title)
        binding?.selectPasteViewPasteIcon?.setImageResource(icon)
    }

    /** The paste bar's title, icon and confirm action under the names the cloud screen uses. */
    fun showPasteBar(title: Int, icon: Int) = updateTitleAndIcon(title, icon)
    /**
     * Stores the action as dismissAction, so it is also one-shot.
     */
    fun setPasteAction(action: (() -> Unit)?) = setDismissAction(action)

    /**
     * The same call that shows or hides the bar also sets the container padding.
     */
    fun refreshLayout(hasPasteBar: Boolean) = updateAdPadding(hasPasteBar)

    /** Back closes the open side menu first; returns whether it did. */
    fun consumeBackPress(): Boolean {
        // Returns false when the views were never built or the drawer is closed, so the caller
        // goes on with its normal back handling.
        val drawer = binding?.drawerLayout ?: return false
        if (!drawer.isDrawerOpen(GravityCompat.START)) return false
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Alias kept for callers that use this name; same result as consumeBackPress.
     */
    fun consumeBackPressed(): Boolean = consumeBackPress()

    fun showChangeLanguageConfirm() {
        val dialog =
            ConfirmDialogs.create(
                getStringRes(R.string.text_change_language),
                getStringRes(R.string.text_confirm_exit),
                CommonAction(getStringRes(R.string.cancel)),
                null,
                CommonAction(getStringRes(R.string.ok)) {
                    // After confirming, the locale is applied to the app context, the splash
                    // screen starts with a change_language marker, and finishAffinity closes every
                    // activity in the task so each screen is rebuilt in the new language.
                    MyApp.getInstance().updateContextLocale()
                    val intent = Intent(MyApp.context(), SplashActivity::class.java)
                    intent.putExtra("KEY_FROM_SCREEN_SPLASH", "change_language")
                    startActivity(intent)
                    finishAffinity()
                }
            )
        // The dialog is skipped when the activity is finishing, since showing it through the
        // fragment manager then could fail.
        if (!isFinishing) {
            dialog.show(supportFragmentManager)
        }
    }

    fun showLanguageDialog() {
        // The stored index preselects a radio item and is reused for both arrays, so arrLanguage
        // and language_code must have the same order and length.
        var dialogIndex = CommonSharedPreferences.getInstance().getLanguageIndex()
        val languageList =
            MyApp.context().resources.getStringArray(R.array.arrLanguage)
        val languageCodeList =
            MyApp.context().resources.getStringArray(R.array.language_code)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setTitle(getStringRes(R.string.text_change_language))
            .setNeutralButton(getStringRes(R.string.cancel)) { _, _ ->
            }
            .setPositiveButton(getStringRes(R.string.ok)) { _, _ ->
                CommonSharedPreferences.getInstance().saveLanguage(languageCodeList[dialogIndex])
                // Only OK commits: the code and index are saved, the locale is set, and the
                // restart prompt follows. Cancel or dismissing the dialog discards the radio
                // selection held in dialogIndex.
                CommonSharedPreferences.getInstance().saveLanguageIndex(dialogIndex)
                val languageIso3Code = languageCodeList[dialogIndex]
                UtilsApp.setSystemLocale(languageIso3Code, MyApp.context())
                showChangeLanguageConfirm()
            }
            .setSingleChoiceItems(languageList, dialogIndex) { _, which ->
                dialogIndex = which
            }
        // Showing an AlertDialog on a destroyed activity would fail, so the builder is discarded
        // then.
        if (!isDestroyed) {
            builder.show()
        }
    }

    companion object
}
