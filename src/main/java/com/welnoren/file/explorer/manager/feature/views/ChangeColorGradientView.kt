/*
 * Inflates a RelativeLayout that paints itself with a left-to-right two-color gradient, violet at
 * first, and can animate that gradient along fixed color paths. Each animation method builds two
 * ValueAnimators with an ArgbEvaluator, one for the left color stop and one for the right, and
 * runs them together in an AnimatorSet for the caller's duration. The left animator only stores
 * its value in colorTop. The right animator stores colorBottom and then replaces the background
 * with a new GradientDrawable built from both fields, so those two fields are the state the
 * listeners share. All colors come from resolveColor, which reads them from the application's
 * locale-updated context.
 */
package com.welnoren.file.explorer.manager.feature.views

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.welnoren.file.explorer.manager.MyApp
import com.exfile.explorer.filemanager.fileexplorer.R

class ChangeColorGradientView constructor(
    context: Context?,
    attrs: AttributeSet?,
) :
    RelativeLayout(context, attrs) {

    /**
     * Current left stop of the gradient: with LEFT_RIGHT orientation the first array entry is
     * drawn on the left. Only the left animators write it, and it is read when the right animator
     * rebuilds the background. It stays 0 (transparent as an ARGB int) until an animation writes
     * it.
     */
    var colorTop = 0
    /**
     * Current right stop, written by the right animator just before each background rebuild.
     */
    var colorBottom = 0

    /**
     * Inflation and the initial violet gradient happen during construction, so the view looks
     * right before any animation method is called.
     */
    init {
        inflateView()
    }

    /**
     * Resource id 0 means "no resource" on Android, so it skips the lookup and returns 0, which
     * callers then use as a fully transparent color.
     */
    fun resolveColor(colorRes: Int): Int {
        if (colorRes == 0) return colorRes
        // Colors are resolved against MyApp.getInstance().updateContextLocale(), not against this view's own
        // context.
        return ContextCompat.getColor(MyApp.getInstance().updateContextLocale(), colorRes)
    }

    fun inflateView() {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_change_color_gradient, this)
        applyGradientBackground()
    }

    /**
     * Inside apply, background has no match on GradientDrawable, so it resolves to this view's
     * background property and installs the drawable.
     */
    fun applyGradientBackground() {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                resolveColor(R.color.color_violet_left),
                resolveColor(R.color.color_violet_right)
            )
        ).apply {
            this.cornerRadius = 0f
            background = this
        }
    }

    /**
     * Two-value animation: at interpolated fraction 0.5, each ARGB channel is halfway between the
     * violet and orange resources.
     */
    fun setAnimColorVioletToOrangeScan(duration: Long) {

        val violetToOrange_left = ValueAnimator()
        violetToOrange_left.setIntValues(
            resolveColor(R.color.color_violet_left),
            resolveColor(R.color.color_orange_left)
        )
        violetToOrange_left.setEvaluator(ArgbEvaluator())
        // This listener does not redraw; the new left color appears on the right animator's next
        // update.
        violetToOrange_left.addUpdateListener { valueAnimator ->
            colorTop = valueAnimator.animatedValue as Int
        }

        val violetToOrange_right = ValueAnimator()
        violetToOrange_right.setIntValues(
            resolveColor(R.color.color_violet_right),
            resolveColor(R.color.color_orange_right)
        )
        violetToOrange_right.setEvaluator(ArgbEvaluator())
        violetToOrange_right.addUpdateListener { valueAnimator ->
            colorBottom = valueAnimator.animatedValue as Int
            // A new GradientDrawable is allocated for every update frame.
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    colorTop,
                    colorBottom
                )
            )
        }

        val set = AnimatorSet()
        with(set) {
            playTogether(violetToOrange_left, violetToOrange_right)
            // Inside with(set), this.duration is the AnimatorSet's property and the bare duration
            // is the parameter; a set's duration is applied to each child animator.
            this.duration = duration
            start()
        }

    }

    /**
     * With three values, the interpolated fraction is split into two equal halves: orange to blue,
     * then blue to violet, reaching pure blue at fraction 0.5.
     */
    fun setAnimationColorOrangeToViolet(duration: Long) {
        val orangeToVioletLeft = ValueAnimator()
        orangeToVioletLeft.setIntValues(
            resolveColor(R.color.color_orange_left),
            resolveColor(R.color.color_blue_left),
            resolveColor(R.color.color_violet_left)
        )
        orangeToVioletLeft.setEvaluator(ArgbEvaluator())
        orangeToVioletLeft.addUpdateListener { valueAnimator ->
            colorTop = valueAnimator.animatedValue as Int
        }

        val orangeToVioletRight = ValueAnimator()
        orangeToVioletRight.setIntValues(
            resolveColor(R.color.color_orange_right),
            resolveColor(R.color.color_blue_right),
            resolveColor(R.color.color_violet_right)
        )
        orangeToVioletRight.setEvaluator(ArgbEvaluator())
        orangeToVioletRight.addUpdateListener { valueAnimator ->
            colorBottom = valueAnimator.animatedValue as Int
            background =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(colorTop, colorBottom)
                )
        }

        val set = AnimatorSet()
        with(set) {
            playTogether(orangeToVioletLeft, orangeToVioletRight)
            this.duration = duration
            start()
        }
    }

    /**
     * Four values give three equal segments of the fraction, red to orange to blue to violet, with
     * orange at one third and blue at two thirds.
     */
    fun setAnimationColorRedToViolet(duration: Long) {
        val redToVioletLeft = ValueAnimator()
        redToVioletLeft.setIntValues(
            resolveColor(R.color.color_red_left),
            resolveColor(R.color.color_orange_left),
            resolveColor(R.color.color_blue_left),
            resolveColor(R.color.color_violet_left)
        )
        redToVioletLeft.setEvaluator(ArgbEvaluator())
        redToVioletLeft.addUpdateListener { valueAnimator ->
            colorTop = valueAnimator.animatedValue as Int
        }

        val redToVioletRight = ValueAnimator()
        redToVioletRight.setIntValues(
            resolveColor(R.color.color_red_right),
            resolveColor(R.color.color_orange_right),
            resolveColor(R.color.color_blue_right),
            resolveColor(R.color.color_violet_right)
        )
        redToVioletRight.setEvaluator(ArgbEvaluator())
        redToVioletRight.addUpdateListener { valueAnimator ->
            colorBottom = valueAnimator.animatedValue as Int
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(colorTop, colorBottom)
            )
        }

        val set = AnimatorSet()
        with(set) {
            playTogether(redToVioletLeft, redToVioletRight)
            this.duration = duration
            start()
        }
    }

}
