/*
 * Shows a simulated scan progress: a circular indicator and a percentage label that climb to a
 * random target, then finish at 100 and run a callback. startScanAnimation must run first; it
 * counts from 0 up to targetProgress over 3800 ms while flashing the scanning label.
 * setProgressDone cancels that animator and counts from targetProgress to 100 in 500 ms, and
 * ProgressAnimatorListener then runs the caller's callback. Both animators write the same two
 * views, which is why the first one is cancelled before the second starts.
 */
package com.welnoren.file.explorer.manager.feature.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.misc.util.ViewAnimator
import com.welnoren.file.explorer.manager.databinding.LayoutScanProgressBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class ScanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null only until inflateBinding runs in init; the safe calls keep updates from failing if it
     * is absent.
     */
    var binding: LayoutScanProgressBinding? = null
    // Percentage the scan animation runs up to before it is completed
    private val targetProgress = (70..90).random()
    /**
     * Holds the running climb animation so setProgressDone can cancel it; null if
     * startScanAnimation was never called.
     */
    private var scanAnimator: ValueAnimator? = null


    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = LayoutScanProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun startScanAnimation() {
        ViewAnimator.resetAnimation(this)
        // AccelerateInterpolator starts slowly and speeds up, so most of the count from 0 to
        // targetProgress happens late in the 3800 ms.
        scanAnimator = ValueAnimator.ofInt(0, targetProgress).apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = 3800
            addUpdateListener {
                binding?.scanProgressViewCircularProgressIndicator?.setProgress(it.animatedValue as Int)
                // The label shows the same integer as the indicator, for example "73%".
                binding?.scanProgressViewTvProgress?.text = "${it.animatedValue as Int}%"
            }
            // The flash runs independently of scanAnimator, and setProgressDone does not stop it.
            binding?.scanProgressViewTvScanning?.let {
                YoYo.with(Techniques.Flash)
                    .duration(4500)
                    .repeat(6)
                    .playOn(it)
            }
            start()
        }

    }

    fun setProgressDone(onDone: (() -> Unit)?) {
        // Stops the climb so it no longer writes progress; the finish always starts from
        // targetProgress, so an early call makes the number jump forward.
        scanAnimator?.cancel()
        ValueAnimator.ofInt(targetProgress, 100).apply {
            this.duration = 500
            this.interpolator = AccelerateInterpolator()
            this.addUpdateListener {
                binding?.scanProgressViewCircularProgressIndicator?.setProgress(it.animatedValue as Int)
                binding?.scanProgressViewTvProgress?.text = "${it.animatedValue as Int}%"
            }
            // The listener holds this view so that it can be passed to
            // ViewAnimator.finishAnimation when the animation ends.
            addListener(ProgressAnimatorListener(onDone, this@ScanProgressView))
            start()
        }
    }


    /**
     * Only the end callback has behavior; the other three overrides are empty.
     */
    private class ProgressAnimatorListener(
        private val onDone: (() -> Unit)?,
        private val view: ScanProgressView
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Android's Animator also calls onAnimationEnd after a cancel, so onDone runs in that case
         * too, before finishAnimation.
         */
        override fun onAnimationEnd(animation: Animator) {
            onDone?.invoke()
            ViewAnimator.finishAnimation(view)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


}
