/*
 * Runs a file-analysis scan, shows progress while it runs, then reveals a button that opens
 * HomeAnalyzeFragment with the results. initViews logs a start event, starts every loading
 * indicator and asks HomeAnalyzeViewModel to scan; each per-category done callback stops its own
 * indicator, and the observed result fills analyzeGroups and schedules the button's slide-in.
 * isScanning is shared between the slide-in and onBackPressed, so a back press during the scan
 * asks for confirmation first. onDestroyView logs an end event whose duration counts from when the
 * fragment instance was created.
 */
package app.misc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import app.core.ui.BaseFragment
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.databinding.ScanAnalyzeFragmentBinding
import com.welnoren.file.explorer.manager.feature.analyze.HomeAnalyzeViewModel
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

class AnalyzeScanFragment : BaseFragment<ScanAnalyzeFragmentBinding>() {

    private var translationAnimator: ObjectAnimator? = null
    private var viewModel: HomeAnalyzeViewModel? = null
    /**
     * True from the scan's start until animateButtonIn runs; onBackPressed reads it to decide
     * whether to show the cancel dialog.
     */
    private var isScanning: Boolean = false
    /**
     * Each observed result is appended, not replaced, and the whole list is handed to
     * HomeAnalyzeFragment when the button is clicked.
     */
    private val analyzeGroups = arrayListOf<AnalyzeGroupDto>()

    /**
     * Set when the fragment object is constructed, not when its view is built, so the logged end
     * duration includes any time before initViews.
     */
    private var startTimeMillis = System.currentTimeMillis()

    override fun getLayoutId(): Int = R.layout.scan_analyze_fragment

    override fun initViews() {
        AnalyticsLogger.trackAllEvents(
            context,
            TrackingEventName.ANALYZER,
            "action_type" to "start",
            "from" to arguments?.getString("KEY_FROM")
        )
        mBinding?.headerView?.apply {
            setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_analyze))
            setFirstAction(
                CommonAction(null) {
                    onBackPressed()
                }
            )
            setBackButtonStyle()
            setAlphaHeader(0f)
        }
        mBinding?.headerView?.visibility = View.VISIBLE

        startLoaders()

        // With no context the view model stays null, and the safe calls below then skip the scan
        // and its observer entirely.
        viewModel = context?.let {
            ViewModelProvider(this, AnalyzeViewModelFactory(it)).get(HomeAnalyzeViewModel::class.java)
        }
        val startTime = System.currentTimeMillis()
        isScanning = true
        viewModel?.loadAnalyzeFile(
            context = context ?: MyApp.getAppContext(),
            onUpdate = { progress ->
                val display = try {
                    // If the string cannot be formatted with the progress value, the exception is
                    // caught and the raw progress is shown instead.
                    String.format(getStringRes(R.string.text_scanning), progress)
                } catch (e: Exception) {
                    progress
                }
                mBinding?.tvScanning?.post { mBinding?.tvScanning?.text = display }
            },
            onDoneOldApkFile = { _, _ ->
                mBinding?.loadingApk?.stop()
            },
            onDoneAllFile = { _, _ ->
                mBinding?.loadingSystemAllFile?.stop()
            },
            onDoneLargeFile = { _, _ ->
                mBinding?.loadingSystemLargeFile?.stop()
            },
            onDoneDuplicateFile = { _, _ ->
                mBinding?.loadingDuplicateFile?.stop()
            },
            onDoneRecycleBinFile = { _, _ ->
                mBinding?.loadingRecycleBin?.stop()
            },
            onDoneRedundantFiles = { _, _ ->
                mBinding?.loadingRedundantFiles?.stop()
            },
        )?.observe(this) { result ->
            analyzeGroups.addAll(result)
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            // Shows the result button after a delay that depends on how long the scan took
            if (duration < 2000) {
                // The button appears as long after the result as the scan itself took, when that
                // is under two seconds: an 800 ms scan waits 800 ms more, while a 3000 ms scan
                // waits only 500 ms.
                scheduleButtonAnimation(duration)
            } else {
                scheduleButtonAnimation(500)
            }
        }

        // Loads native ads under a placement key that differs from the screen name returned by
        // getAdsScreenName.
        loadNativeAds("fm_scan_analyze")
    }

    override fun getAdsScreenName(): String {
        return "fm_home_analyze"
    }

    private fun startLoaders() {
        mBinding?.loadingApk?.start()
        mBinding?.loadingRecycleBin?.start()
        mBinding?.loadingRedundantFiles?.start()
        mBinding?.loadingSystemAllFile?.start()
        mBinding?.loadingSystemLargeFile?.start()
        mBinding?.loadingRedundantFiles?.start()
        mBinding?.loadingDuplicateFile?.start()
        mBinding?.scanAnim?.playAnimation()
    }

    private fun resetLottieFrame() {
        mBinding?.scanAnim?.pauseAnimation()
        mBinding?.scanAnim?.let {
            // Leaves the paused Lottie animation on its middle frame, e.g. maxFrame 120 shows
            // frame 60.
            val frame = (it.maxFrame / 2).toInt()
            it.frame = frame
        }
    }

    override fun initListeners() {
        mBinding?.btn?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Records the click time under "KEY_LAST_JUNK_FILE_SUCCESS" before moving on to
                // the result screen.
                CommonSharedPreferences.getInstance().putLong(
                    "KEY_LAST_JUNK_FILE_SUCCESS",
                    System.currentTimeMillis()
                )
                val cv = HomeAnalyzeFragment.newInstance(analyzeGroups)
                pushScreenWithAds(
                    "cleaner_result",
                    cv,
                    HomeAnalyzeFragment::class.java.name
                )
            }
        })
    }

    private fun scheduleButtonAnimation(delay: Long) {
        // The delayed task is posted to the main looper and is not removed in onDestroyView, so
        // animateButtonIn may run after the view is gone; its context and binding checks cover
        // that.
        Handler(Looper.getMainLooper()).postDelayed({
            animateButtonIn()
        }, delay)
    }

    private fun animateButtonIn() {
        isScanning = false
        resetLottieFrame()
        // isScanning is cleared and the frame reset before these guards, so they still happen even
        // when no animation is started.
        if (context == null) return
        if (mBinding?.btn == null) return
        val btn = mBinding?.btn
        // Slides the button from its current vertical offset back to zero over 1.5 s, and the
        // OvershootInterpolator makes it go slightly past zero before settling.
        val startY = btn?.translationY ?: 0f
        val endY = 0f
        translationAnimator = ObjectAnimator.ofFloat(btn, View.TRANSLATION_Y, startY, endY).apply {
            duration = 1500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Visibility and enabling are deferred until the slide actually begins, so the
                    // button cannot be clicked before results exist.
                    mBinding?.btn?.visibility = View.VISIBLE
                    mBinding?.btn?.isEnabled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            interpolator =
                OvershootInterpolator()
            start()
        }
    }

    override fun initData() {}

    override fun initObservers() {}

    override fun onDestroyView() {
        val endTimeMillis = System.currentTimeMillis()
        AnalyticsLogger.trackAllEvents(
            context,
            TrackingEventName.ANALYZER,
            "action_type" to "end",
            "duration" to (endTimeMillis - startTimeMillis).toString()
        )
        super.onDestroyView()
        // Stops a slide-in that is still running once the view is torn down.
        translationAnimator?.cancel()
    }

    override fun getAdsPlaceholder(): View? = mBinding?.rootFrame

    override fun onBackPressed(): Boolean {
        // Always returns true, so the back press is consumed here whether it leaves directly or
        // goes through the cancel dialog.
        if (isScanning) {
            showCancelScanDialog {
                goBack()
            }
        } else {
            goBack()
        }
        return true
    }

    companion object {
        /**
         * The "from" value is stored under "KEY_FROM" and only read back for the start analytics
         * event.
         */
        fun newInstance(from: String): AnalyzeScanFragment {
            val args = Bundle().apply {
                putString("KEY_FROM", from)
            }
            val fragment = AnalyzeScanFragment().apply { arguments = args }
            return fragment
        }
    }
}
