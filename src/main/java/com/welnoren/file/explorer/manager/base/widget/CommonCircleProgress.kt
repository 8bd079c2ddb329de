/*
 * Draws a square circular progress ring: a full background ring, then an arc shaded with a sweep
 * gradient whose length is mProgress as a fraction of maxProgressBar, then a filled disc inside
 * the ring. Callers either set progress directly or start one of several ValueAnimators; on each
 * frame these write mProgress, the gradient colors or the paint alpha and call invalidate, and
 * onDraw renders whatever those shared fields hold at that moment. isFromRightToLeft chooses
 * between a clockwise arc that grows from the top and a counterclockwise arc covering the unfilled
 * remainder; the blink and clear methods change it. The stroke width is worked out on the first
 * draw unless it was set before then.
 */
package com.welnoren.file.explorer.manager.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlin.math.min

class CommonCircleProgress : View {
    private var mProgress = 0f
    private var mProgressBackgroundColor = ContextCompat.getColor(context, R.color.color_white_50)
    private var mCircleBackgroundColor = ContextCompat.getColor(context, R.color.transparent_color)
    /**
     * -1 is a sentinel: drawCircle replaces any negative value with min(width, height) /
     * ARC_WIDTH, so a 320px view gets a 20px stroke; calling setStrokeWidth before the first draw
     * overrides it.
     */
    private var mStrokeWidth = -1
    private var mProgressColorEnd = ContextCompat.getColor(context, R.color.color_white)
    /**
     * Assigned in the constructor to the same white as the end color, so the gradient starts out
     * as one flat color until setColorCircleGraph or animateSmoothProgressBar changes it.
     */
    private var mProgressColorStart = 0
    /**
     * Snapshots of the gradient colors, copied from the current colors at construction and again
     * when a color AnimatorSet ends.
     */
    private var mOldProgressColorEnd = 0
    private var mOldProgressColorStart = 0

    private var isFromRightToLeft = false
    private val mPaint: Paint
    private val mPaintBackground: Paint
    /**
     * Denominator of the sweep fraction; the constructor sets it to MAX_PERCENT and setMaxProgress
     * never lets it exceed that.
     */
    private var maxProgressBar = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        mProgressColorStart = ContextCompat.getColor(context, R.color.color_white)

        mOldProgressColorEnd = mProgressColorEnd
        mOldProgressColorStart = mProgressColorStart
        // The view starts in clockwise fill mode, even though setRotation's default argument
        // selects the other mode.
        isFromRightToLeft = true

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mPaintBackground = Paint()
        maxProgressBar = MAX_PERCENT
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square using the smaller measured side, e.g. 300x200 becomes 200x200, so the
        // arc's bounding rect is a circle rather than an oval.
        val min = min(measuredWidth, measuredHeight)
        setMeasuredDimension(min, min)
    }

    private fun drawCircle(canvas: Canvas) { // Draw circle graph
        if (mStrokeWidth < 0) {
            mStrokeWidth = min(width, height) / ARC_WIDTH
        }
        // Inset by half the stroke because a stroke is centred on its path; with a 20px stroke on
        // a 320px view the rect spans 10 to 310, keeping the ring inside the bounds.
        val rectF =
            RectF(
                mStrokeWidth / 2.0f, mStrokeWidth / 2.0f, width
                        - mStrokeWidth / 2.0f, height - mStrokeWidth / 2.0f
            )
        mPaintBackground.color = mProgressBackgroundColor
        mPaintBackground.strokeWidth = mStrokeWidth.toFloat()
        mPaintBackground.isAntiAlias = true
        mPaintBackground.style = Paint.Style.STROKE
        mPaintBackground.strokeCap = Paint.Cap.ROUND
        // Colors go start, end, start at positions 0, 0.5 and 1, so both ends of the gradient
        // match at the seam and the end color peaks halfway round.
        val sweepGradient = SweepGradient(
            measuredWidth / 2.0f, measuredHeight / 2.0f,
            intArrayOf(
                mProgressColorStart,
                mProgressColorEnd,
                mProgressColorStart
            ), floatArrayOf(POSITION_START_COLOR, POSITION_CENTER_COLOR, POSITION_END_COLOR)
        )
        // A SweepGradient's seam is at 3 o'clock; rotating it 270 degrees about the centre moves
        // the seam to 12 o'clock, where every arc here begins.
        val rotateMatrix = Matrix()
        rotateMatrix.setRotate(
            START_ANGLE_VALUE.toFloat(), measuredWidth / 2.0f,
            measuredHeight / 2.0f
        )
        sweepGradient.setLocalMatrix(rotateMatrix)
        mPaint.strokeWidth = mStrokeWidth.toFloat()
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.style = Paint.Style.STROKE
        mPaint.setShader(sweepGradient)
        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(
            rectF, START_ANGLE_VALUE.toFloat(),
            MAX_SWEEP_ANGLE_VALUE.toFloat(), false, mPaintBackground
        )
        // Clamped against maxProgressBar, and the stored progress itself is
        // changed.
        if (mProgress > maxProgressBar) {
            mProgress = maxProgressBar
        }
        // Clockwise sweep of 360 times the fraction: progress 25 with max 100 gives 90 degrees,
        // from 12 o'clock to 3 o'clock.
        if (isFromRightToLeft) {
            canvas.drawArc(
                rectF, START_ANGLE_VALUE.toFloat(),
                MAX_SWEEP_ANGLE_VALUE * (mProgress / maxProgressBar), false, mPaint
            )
        } else {
            // A negative sweep draws counterclockwise from the top over the unfilled remainder:
            // progress 25 gives -(360 - 90) = -270 degrees, running from 12 back through 9 and 6
            // to 3 o'clock.
            canvas.drawArc(
                rectF,
                START_ANGLE_VALUE.toFloat(),
                -(MAX_SWEEP_ANGLE_VALUE - mProgress / maxProgressBar * MAX_SWEEP_ANGLE_VALUE),
                false,
                mPaint
            )
        }
        // Radius is half the side minus a full stroke, which is exactly the inner edge of the
        // ring, so the disc fills the hole without covering the stroke.
        val paintBackgroundCircle = Paint()
        paintBackgroundCircle.color = mCircleBackgroundColor
        paintBackgroundCircle.isAntiAlias = true
        canvas.drawCircle(
            width / 2f, height / 2f, min(
                width / 2f - mStrokeWidth,
                height / 2f - mStrokeWidth
            ), paintBackgroundCircle
        )
    }

    fun setBackgroundCircleColor(@ColorRes colorRes: Int) {
        mCircleBackgroundColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * Takes an Int, unlike View.setRotation(Float); any value other than DIRECTION_RIGHT_TO_LEFT
     * selects remainder mode, and no invalidate is called, so the change shows on the next draw.
     */
    fun setRotation(direction: Int = DIRECTION_LEFT_TO_RIGHT) {
        isFromRightToLeft = direction == DIRECTION_RIGHT_TO_LEFT
    }

    /**
     * No invalidate here; a negative value brings back the automatic width at the next draw.
     */
    fun setStrokeWidth(strokeWidth: Int) {
        mStrokeWidth = strokeWidth
    }

    fun setStrokeColor(@ColorRes colorRes: Int) {
        mProgressBackgroundColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    // Graph progress animation
    fun animateProgressLinearAnimation(
        progress: Float, startProgress: Float = 0f,
        duration: Long = DURATION_300L,
        animatorListenerAdapter: Animator.AnimatorListener? = null
    ) {
        // Animates from startProgress rather than the current mProgress, so the arc can jump when
        // the two differ; the optional listener is attached as given.
        val valueAnimator = ValueAnimator.ofFloat(startProgress, progress)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            mProgress = animation.animatedValue as Float
            invalidate() // repaint screen
        }
        if (animatorListenerAdapter != null) {
            valueAnimator.addListener(animatorListenerAdapter)
        }
        valueAnimator.start()
    }

    // Start animation graph circle blink from start to end
    fun startBlinkAnimation(
        startProgress: Float = 0f, progress: Float = MAX_PERCENT, duration: Long = DURATION_1500L,
        animatorListenerAdapter: Animator.AnimatorListener? = null
    ) {
        // Forces clockwise fill for the run; on end it stays clockwise, on cancel it switches to
        // remainder mode, and each event is then forwarded to the optional listener.
        isFromRightToLeft = true
        val valueAnimator = ValueAnimator.ofFloat(startProgress, progress)
        valueAnimator.duration = duration
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            mProgress = animation.animatedValue as Float
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animatorListenerAdapter?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isFromRightToLeft = true
                animatorListenerAdapter?.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                isFromRightToLeft = false
                animatorListenerAdapter?.onAnimationCancel(animation)
            }
        })
        valueAnimator.start()
    }

    fun setMaxProgress(max: Float) {
        // Values above 100 are capped at MAX_PERCENT; anything at or below it is stored as given.
        maxProgressBar = if (max > MAX_PERCENT) {
            MAX_PERCENT
        } else {
            max
        }
    }

    fun setColorCircleGraph(
        startColor: Int,
        endColor: Int,
        redraw: Boolean = true,
        animation: Boolean = false,
        duration: Long = DURATION_1000L
    ) {
        // Without animation the colors are replaced at once; with redraw false no invalidate is
        // issued, so the new colors appear on the next draw.
        if (!animation) {
            if (redraw) {
                mProgressColorStart = startColor
                mProgressColorEnd = endColor
                invalidate() // repaint screen with new color
            } else {
                mProgressColorStart = startColor
                mProgressColorEnd = endColor
            }
        } else {
            // ArgbEvaluator blends each channel from the current color to the target; both
            // animators run together under a decelerate interpolator, and the old colors are
            // snapshotted when the set ends.
            val valueAnimatorStartColor =
                ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorStart, startColor)
            val valueAnimatorEndColor =
                ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorEnd, endColor)
            valueAnimatorStartColor.addUpdateListener { animator ->
                mProgressColorStart = animator.animatedValue as Int
                invalidate()
            }
            valueAnimatorStartColor.duration = duration
            valueAnimatorEndColor.addUpdateListener { animator ->
                mProgressColorEnd = animator.animatedValue as Int
                invalidate()
            }
            valueAnimatorEndColor.duration = duration
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(valueAnimatorStartColor, valueAnimatorEndColor)
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mOldProgressColorStart = mProgressColorStart
                    mOldProgressColorEnd = mProgressColorEnd
                }
            })
            animatorSet.start()
        }
    }

    /**
     * Not clamped here; drawCircle lowers mProgress to maxProgressBar when it draws.
     */
    fun setProgressCircle(progress: Float) {
        mProgress = progress
        invalidate()
    }

    // Set animation of graph (progress, color, alpha)
    fun animateSmoothProgressBar(
        startProgress: Float,
        endProgress: Float,
        startDelay: Int,
        targetStartColor: Int,
        targetEndColor: Int,
        externalListener: Animator.AnimatorListener? = null
    ) {
        // Builds an overshoot: direction is +1 when increasing, otherwise -1 (equal values
        // included). For 20 to 60 with max 100 the keyframes are 20, 65, 57, 60; for 60 to 20 they
        // are 60, 15, 23, 20. Only the upper cap is applied.
        val direction = if (endProgress - startProgress > 0) 1 else -1
        var targetMaxPer = endProgress + direction * 5
        if (targetMaxPer > maxProgressBar) {
            targetMaxPer = maxProgressBar
        }
        var targetMinPer = endProgress - direction * 3
        if (targetMinPer > maxProgressBar) {
            targetMinPer = maxProgressBar
        }
        // When the target is the maximum, e.g. 40 to 100, the keyframes become 40, 97, 99, so the
        // ring stops just short of full before the alpha fade.
        val valueGraphAnimator = if (endProgress == maxProgressBar) {
            ValueAnimator.ofFloat(startProgress, targetMinPer, MAX_DELTA_PERCENT)
        } else {
            ValueAnimator.ofFloat(startProgress, targetMaxPer, targetMinPer, endProgress)
        }
        valueGraphAnimator?.addUpdateListener { animator ->
            mProgress = animator.animatedValue as Float
            invalidate()
        }
        valueGraphAnimator?.duration = DURATION_1000L
        val valueAnimatorStartColor =
            ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorStart, targetStartColor)
        val valueAnimatorEndColor =
            ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorEnd, targetEndColor)
        valueAnimatorStartColor.addUpdateListener { animator ->
            mProgressColorStart = animator.animatedValue as Int
            invalidate()
        }
        valueAnimatorStartColor.duration = DURATION_1000L
        valueAnimatorEndColor.addUpdateListener { animator ->
            mProgressColorEnd = animator.animatedValue as Int
            invalidate()
        }
        valueAnimatorEndColor.duration = DURATION_1000L
        // Fades the progress paint from opaque to transparent over 400 ms; it is only sequenced
        // after the graph and color animators when endProgress equals maxProgressBar.
        val alphaAnimation = ValueAnimator.ofInt(PAINT_ALPHA, 0).setDuration(DURATION_400L)
        alphaAnimation.addUpdateListener {
            mPaint.alpha = it.animatedValue as Int
            invalidate()
        }
        val animatorSet = AnimatorSet()
        // The set's interpolator applies to its child animators, and startDelay postpones the
        // whole set.
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.startDelay = startDelay.toLong()
        if (endProgress == maxProgressBar) {
            animatorSet.play(valueGraphAnimator).with(valueAnimatorStartColor)
                .with(valueAnimatorEndColor).before(alphaAnimation)
        } else {
            animatorSet.play(valueGraphAnimator).with(valueAnimatorStartColor)
                .with(valueAnimatorEndColor)
        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Alpha is reset to opaque at start, so a ring faded out by an earlier
                // full-progress run becomes visible again.
                mPaint.alpha = PAINT_ALPHA
                externalListener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mOldProgressColorStart = mProgressColorStart
                mOldProgressColorEnd = mProgressColorEnd
                externalListener?.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                externalListener?.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                externalListener?.onAnimationRepeat(animation)
            }
        })
        animatorSet.start()
    }

    fun clearAnimationBlink() {
        mPaint.alpha = PAINT_ALPHA
        isFromRightToLeft = false
        // Mirrors progress against 100, e.g. 30 becomes 70, and together with remainder mode the
        // arc is drawn as -(360 - 252) = -108 degrees; the color call below reuses the current
        // colors and, with redraw defaulting to true, triggers invalidate.
        mProgress = MAX_PERCENT - mProgress
        setColorCircleGraph(
            mProgressColorStart, mProgressColorEnd
        )
    }

    fun clearAnimationGraphCircle() {
        clearAnimationBlink()
        // Resets the view-level alpha to fully opaque and clears any View Animation after
        // restoring the arc state.
        alpha = ALPHA_COLOR
        clearAnimation()
    }

    companion object {
        /**
         * Angles are in degrees, with 270 meaning 12 o'clock in Canvas coordinates; ARC_WIDTH is a
         * divisor of the view side, and the DURATION values are milliseconds.
         */
        private const val START_ANGLE_VALUE = 270
        private const val MAX_SWEEP_ANGLE_VALUE = 360
        private const val ARC_WIDTH = 16
        private const val POSITION_START_COLOR = 0.0f
        private const val POSITION_CENTER_COLOR = 0.5f
        private const val POSITION_END_COLOR = 1.0f
        private const val MAX_DELTA_PERCENT = 99f
        private const val PAINT_ALPHA = 255
        private const val DURATION_300L = 300L
        private const val DURATION_400L = 400L
        private const val DURATION_1000L = 1000L
        private const val DURATION_1500L = 1500L
        const val MAX_PERCENT = 100f
        const val DIRECTION_RIGHT_TO_LEFT = 0
        const val DIRECTION_LEFT_TO_RIGHT = 1
        const val ALPHA_COLOR = 1.0f
    }

}
