/*
 * Inflates a ConstraintLayout header that shows a left-to-right violet gradient and animates it
 * along fixed color paths, including violet to red. Every animation pairs two ArgbEvaluator
 * ValueAnimators, one per color stop, and starts them together in an AnimatorSet that uses the
 * caller's duration. The left animator only records its color in colorTop. The right animator
 * records colorBottom and then rebuilds the background from both fields, so drawing happens on the
 * right animator's updates. Colors come from resolveColor, which uses the application's
 * locale-updated context rather than the view's own context.
 */
package com.welnoren.file.explorer.manager.feature.views

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welnoren.file.explorer.manager.MyApp
import com.exfile.explorer.filemanager.fileexplorer.R

class HeaderChangeColorGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Left gradient stop (first entry under LEFT_RIGHT); written by left animators, read when the
     * right animator redraws, and 0 (transparent) until then.
     */
    var colorTop = 0
    /**
     * Right gradient stop, set immediately before each background rebuild.
     */
    var colorBottom = 0

    /**
     * Builds the layout and the initial violet gradient during construction.
     */
    init {
        inflateView()
    }

    fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.layout_header_change_color_gradient, this)
        applyGradientBackground()
    }

    /**
     * Returns 0 unchanged, since 0 is never a valid resource id; otherwise it resolves the color
     * through the application's locale-updated context.
     */
    fun resolveColor(colorRes: Int): Int {
        if (colorRes == 0) return colorRes
        return ContextCompat.getColor(MyApp.getInstance().updateContextLocale(), colorRes)
    }

    /**
     * Inside apply, background resolves to the view's own property because GradientDrawable has
     * none, so the drawable becomes this view's background.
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
     * Moves both stops from violet to orange in a straight line; for example, at fraction 0.25
     * each channel is a quarter of the way toward orange.
     */
    fun setAnimColorVioletToOrangeScan(duration: Long) {

        val violetToOrange_left = ValueAnimator()
        violetToOrange_left.setIntValues(
            resolveColor(R.color.color_violet_left),
            resolveColor(R.color.color_orange_left)
        )
        violetToOrange_left.setEvaluator(ArgbEvaluator())
        // The left color is only stored here and becomes visible on the right animator's next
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
        // This listener redraws with a fresh GradientDrawable on every frame, using the colorTop
        // stored by the left animator.
        violetToOrange_right.addUpdateListener { valueAnimator ->
            colorBottom = valueAnimator.animatedValue as Int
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
            // this.duration is the AnimatorSet's property and the bare duration is the parameter;
            // the set passes the value to both child animators.
            this.duration = duration
            start()
        }

    }

    /**
     * Same two-stop pattern, but from violet to red; both animators start together and share one
     * duration.
     */
    fun setAnimColorVioletToRedScan(duration: Long) {

        val violetToRed_left = ValueAnimator()
        violetToRed_left.setIntValues(
            resolveColor(R.color.color_violet_left),
            resolveColor(R.color.color_red_left)
        )
        violetToRed_left.setEvaluator(ArgbEvaluator())
        violetToRed_left.addUpdateListener { valueAnimator ->
            colorTop = valueAnimator.animatedValue as Int
        }

        val violetToRed_right = ValueAnimator()
        violetToRed_right.setIntValues(
            resolveColor(R.color.color_violet_right),
            resolveColor(R.color.color_red_right)
        )
        violetToRed_right.setEvaluator(ArgbEvaluator())
        violetToRed_right.addUpdateListener { valueAnimator ->
            colorBottom = valueAnimator.animatedValue as Int
            // The redraw pairs the latest stored left color with the right color that was just
            // computed.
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
            playTogether(violetToRed_left, violetToRed_right)
            this.duration = duration
            start()
        }

    }

    /**
     * Three values split the interpolated fraction in half: orange to blue up to 0.5, then blue to
     * violet, so it ends on the violet set by applyGradientBackground.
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
        // Writes colorBottom and then redraws, so the pair of stops changes together on each
        // right-animator frame.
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
     * Four values make three equal segments, red, orange, blue and violet, with orange reached at
     * fraction one third and blue at two thirds.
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
        // As in the other methods, this right-stop listener is the only place the background is
        // replaced during the animation.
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
