/*
 * Runs the scanning screen for one analysis category. It reads the category from the arguments,
 * starts the loading indicators and a Lottie animation, and asks HomeAnalyzeViewModel to scan,
 * with progress text and per-stage stop callbacks updating the binding. When the returned LiveData
 * emits, the groups are collected and a delayed main-thread post reveals the result button. The
 * scanning flag is set before the scan and cleared on reveal, and it decides whether back shows a
 * cancel dialog. Tapping the revealed button hands the collected groups to
 * AnalyzeCategoryFragment2.
 */
package app.misc

import app.core.ui.BaseFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.databinding.ScanAnalyzeCategoryFragmentBinding
import com.welnoren.file.explorer.manager.feature.analyze.HomeAnalyzeViewModel
import com.exfile.explorer.filemanager.fileexplorer.R

class AnalyzeCategoryFragment : BaseFragment<ScanAnalyzeCategoryFragmentBinding>() {

    private var viewModel: HomeAnalyzeViewModel? = null
    private var translationAnimator: ObjectAnimator? = null
    private var scanning = false

    /**
     * Filled by the scan observer and passed to the result screen on tap; each emission is
     * appended to what is already here.
     */
    private val groups = arrayListOf<AnalyzeGroupDto>()

    /**
     * Each loading view started here is stopped by its own done callback in initViews, while the
     * Lottie view keeps playing until revealButton pauses it.
     */
    private fun startLoadingAnimations() {
        mBinding?.analyzeLoading?.start()
        mBinding?.categoryLoading?.start()
        mBinding?.emptyLoading?.start()
        mBinding?.analyzeLoading?.start()
        mBinding?.scanLoading?.start()
        mBinding?.animationView?.playAnimation()
    }

    private fun resetLottieAnimation() {
        mBinding?.animationView?.pauseAnimation()
        mBinding?.animationView?.let {
            // maxFrame is a float, so a maxFrame of 120 gives frame 60, and 119 gives 59.5, which
            // toInt truncates to 59.
            val middleFrame = it.maxFrame / 2
            it.setFrame(middleFrame.toInt()) // Reset to middle frame
        }
    }

    override fun onBackPressed(): Boolean {

        // Always returns true, so the event is consumed; while a scan runs, leaving waits for the
        // cancel dialog's callback.
        if (scanning) {
            showCancelScanDialog {
                goBack()
            }
        } else {
            goBack()
        }
        return true
    }

    override fun initViews() {
        // A missing or null argument falls back to PHOTO, and initListeners repeats the same
        // lookup.
        val type: AnalyzeType =
            arguments?.getParcelable("KEY_TYPE") ?: AnalyzeType.PHOTO


        val title = when (type) {
            AnalyzeType.PHOTO -> getStringRes(R.string.txt_analyze_photo_analyze)
            AnalyzeType.APPS -> getStringRes(R.string.txt_analyze_app_analyze)
            AnalyzeType.VIDEO -> getStringRes(R.string.txt_analyze_video_analyze)
            AnalyzeType.DOCUMENT -> getStringRes(R.string.txt_analyze_document_analyze)
            AnalyzeType.MUSIC -> getStringRes(R.string.txt_analyze_music_analyze)
            else -> {
                getStringRes(R.string.txt_analyze_photo_analyze)
            }
        }

        headerView?.run {
            setTitle(title)
            setFirstAction(
                action = CommonAction(null) {
                    onBackPressed()
                }
            )
        }

        startLoadingAnimations()

        // With no context the view model stays null, and the safe calls below skip the whole scan
        // and its observer.
        viewModel = context?.let {
            ViewModelProvider(this, AnalyzeViewModelFactory(it))[HomeAnalyzeViewModel::class.java]
        }


        // Start time used to size the reveal delay once results arrive.
        val scanStartTime = System.currentTimeMillis()

        scanning = true

        viewModel?.loadAnalyzeCategoryFile(
            context = context ?: MyApp.getAppContext(),
            screenType = type,
            onUpdate = {
                var text = it
                try {
                    // If the format call throws, the exception is swallowed and the raw progress
                    // value is shown instead.
                    text = String.format(getStringRes(R.string.text_scanning), it)
                } catch (e: Exception) {
                }

                mBinding?.sizeText?.post {
                    mBinding?.sizeText?.text = text
                }
            },
            onDoneAllFile = { category, totalTime ->
                mBinding?.categoryLoading?.stop()
            },
            onDoneRedundantFiles = { category, totalTime ->
                mBinding?.emptyLoading?.stop()
            },
            onDoneLargeFile = { category, totalTime ->
                mBinding?.scanLoading?.stop()
            }, onDoneDuplicateFile = { category, totalTime ->
                mBinding?.analyzeLoading?.stop()
            }
        )?.observe(this) {

            this.groups.addAll(it)

            val elapsedTime = System.currentTimeMillis() - scanStartTime
            // A scan finishing in 800 ms waits another 800 ms, so the reveal comes no earlier than
            // about 1.6 s; one taking 3000 ms waits only 500 ms.
            val revealDelay =
                if (elapsedTime < 2000) {
                    elapsedTime
                } else {
                    500
                }

            // Every emission schedules its own reveal.
            scheduleResultReveal(revealDelay)
        }


        loadNativeAds("fm_scan_analyze")

        mBinding?.countText?.setText(title)
    }

    override fun initData() {}

    override fun initObservers() {
    }

    override fun initListeners() {
        val type: AnalyzeType =
            arguments?.getParcelable("KEY_TYPE") ?: AnalyzeType.PHOTO
        mBinding?.button?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The list is read at tap time, so it holds whatever the observer has appended
                    // by then.
                    val fragment = AnalyzeCategoryFragment2.newInstance(type, groups)
                    pushScreenWithAds(
                        "cleaner_result",
                        fragment,
                        AnalyzeCategoryFragment2::class.java.name
                    )
                }
            }
        )
    }

    override fun getAdsScreenName(): String {
        return "fm_home_analyze"
    }

    override fun getAdsPlaceholder(): View? {
        return mBinding?.contentContainer
    }

    private fun scheduleResultReveal(delay: Long) {
        // The main looper makes revealButton run on the UI thread; its context check covers a
        // fragment that has been detached by then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Animate the button
            revealButton()
        }, delay)

    }

    private fun revealButton() {
        // The flag is cleared before the context check, so back stops asking for confirmation even
        // if the view is gone.
        scanning = false
        resetLottieAnimation()

        if (context == null) return
        mBinding?.button?.let { button ->

            // Reveal the button with animation
            val startY = button.translationY
            val endY = 0f
            // Animates from the button's current offset to 0, and the OvershootInterpolator
            // carries it slightly past 0 before it settles.
            translationAnimator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, startY, endY)
            translationAnimator?.duration = 1500
            translationAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)

                    // The button becomes visible and clickable only once the animation actually
                    // starts.
                    mBinding?.button?.visibility = View.VISIBLE
                    mBinding?.button?.isEnabled = true

                }
            })
            translationAnimator?.interpolator = OvershootInterpolator()
            translationAnimator?.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling keeps the animator from driving a view whose binding is gone.
        translationAnimator?.cancel()

    }

    override fun getLayoutId(): Int {
        return R.layout.scan_analyze_category_fragment
    }

    companion object {

        fun newInstance(type: AnalyzeType): AnalyzeCategoryFragment {

            val args = Bundle().apply {
                // Stored under KEY_TYPE, the key that initViews and initListeners read.
                putParcelable("KEY_TYPE", type)
            }
            val fragment = AnalyzeCategoryFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
