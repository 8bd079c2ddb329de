/*
 * Draws a square ring chart: a grey background circle with up to six coloured arcs (image, app,
 * video, document, audio, other) laid end to end clockwise from the top. Each arc's share of the
 * turn is a fraction stored per category (1f is a full circle). setProgressCircle sets all the
 * fractions at once, and animateProgressLinearAnimation grows them one after another. Both then
 * redraw through onDraw and drawCircle. firstInit has to run before the arcs get their stroke
 * style and colours. The other animation methods drive mProgress, the gradient colour pair and
 * mPaint's alpha, invalidating on every frame.
 */
package com.welnoren.file.explorer.manager.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.welnoren.file.explorer.manager.base.util.threadexecutor.DefaultExecutor
import com.exfile.explorer.filemanager.fileexplorer.R

import kotlin.math.min

/**
 * Every arc is drawn on the same oval, so all of them share one ring. Each arc's position depends
 * only on the fractions of the categories that come before it.
 */
class CommonCircleProgressMultiColor : View {
    /**
     * These flags decide which category arcs drawCircle paints. An arc that is off still takes up
     * its angular span, because the start angles are summed from every fraction.
     */
    private var mEnableProgressImage = false
    private var mEnableProgressApp = false
    private var mEnableProgressVideo = false
    private var mEnableProgressDocument = false
    private var mEnableProgressAudio = false
    private var mEnableProgressOther = false
    /**
     * These colours are loaded from resources in initView but reach the paints only when firstInit
     * runs.
     */
    private var mColorImage = 0
    private var mColorApp = 0
    private var mColorVideo = 0
    private var mColorDocument = 0
    private var mColorAudio = 0
    private var mColorOther = 0
    /**
     * The value driven by animateSmoothProgressBar, startBlinkAnimation and clearAnimationBlink,
     * on a 0 to 100 scale.
     */
    private var mProgress = 0f
    private val mProgressBackgroundColor = ContextCompat.getColor(context, R.color.color_grey_eee)
    /**
     * A negative value means "not set yet": the first drawCircle then derives it from the view
     * size.
     */
    private var mStrokeWidth = -1
    /**
     * Its alpha is faded by animateSmoothProgressBar and restored to PAINT_ALPHA by
     * clearAnimationBlink and at the start of that animation.
     */
    private val mPaint: Paint
    private val mPaintBackground: Paint

    @ColorInt
    private var mProgressColorEnd = ContextCompat.getColor(context, R.color.color_circle)

    @ColorInt
    private var mProgressColorStart = ContextCompat.getColor(context, R.color.color_circle)

    /**
     * These old colours are copied from the current colours whenever a colour AnimatorSet ends.
     */
    @ColorInt
    private var mOldProgressColorEnd = mProgressColorEnd

    @ColorInt
    private var mOldProgressColorStart = mProgressColorStart
    /**
     * Set true by startBlinkAnimation and false by clearAnimationBlink and by setRotation unless
     * it is given DIRECTION_RIGHT_TO_LEFT.
     */
    private var isFromRightToLeft = true
    /**
     * The ceiling used by animateSmoothProgressBar; setMaxProgress keeps it at or below 100.
     */
    private var maxProgressBar = 100f

    private var mPaintImage = Paint()
    private var mPaintApp = Paint()
    private var mPaintVideo = Paint()
    private var mPaintDocument = Paint()
    private var mPaintAudio = Paint()
    private var mPaintOther = Paint()
    /**
     * Each value is a fraction of a full turn, so 0.25f sweeps 90°. The default 1f is a whole
     * circle, but nothing is drawn while the matching flag is false.
     */
    private var mProgressImage = 1f
    private var mProgressApp = 1f
    private var mProgressVideo = 1f
    private var mProgressDocument = 1f
    private var mProgressAudio = 1f
    private var mProgressOther = 1f

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * Both paints are built before initView so that every field is assigned once the constructor
     * chain finishes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintBackground = Paint()
        initView(context)
    }

    private fun drawCircle(canvas: Canvas) {
        // The stroke is derived only on the first draw with an unset width: for a 320 px view, 320
        // / 16 = 20 px, using integer division. The width is then copied into the background and
        // category paints, but not into mPaint.
        if (mStrokeWidth < 0) {
            mStrokeWidth = min(width, height) / ARC_WIDTH
            listOf(mPaintBackground, mPaintImage, mPaintApp, mPaintVideo, mPaintDocument, mPaintAudio, mPaintOther)
                .forEach { it.strokeWidth = mStrokeWidth.toFloat() }
        }

        // The oval is inset by half the stroke so the ring stays inside the view. With 320 px and
        // a 20 px stroke it spans 10 to 310.
        val oval = RectF(
            mStrokeWidth / 2f,
            mStrokeWidth / 2f,
            width - mStrokeWidth / 2f,
            height - mStrokeWidth / 2f
        )
        // The full grey ring is drawn first so the category arcs paint over it.
        canvas.drawArc(oval, START_ANGLE_VALUE, MAX_SWEEP_ANGLE_VALUE, false, mPaintBackground)
        // Each fraction is turned into degrees, so 0.3f becomes 108°. A sweep above 360 is reduced
        // by one turn.
        val progressImage = calculateProgress(mProgressImage * 360f, 360f)
        val progressApp = calculateProgress(mProgressApp * 360f, 360f)
        val progressVideo = calculateProgress(mProgressVideo * 360f, 360f)
        val progressDocument = calculateProgress(mProgressDocument * 360f, 360f)
        val progressAudio = calculateProgress(mProgressAudio * 360f, 360f)
        val progressOther = calculateProgress(mProgressOther * 360f, 360f)

        // The start angles are chained: app begins where image ends. An image share of 0.3f gives
        // 270 + 108 = 378, which wraps to 18°. Each later start adds the previous sweep the same
        // way.
        val startApp = calculateProgress(START_ANGLE_VALUE + progressImage, 360f)
        val startVideo = calculateProgress(startApp + progressApp, 360f)
        val startDocument = calculateProgress(startVideo + progressVideo, 360f)
        val startAudio = calculateProgress(startDocument + progressDocument, 360f)
        val startOther = calculateProgress(startAudio + progressAudio, 360f)
        // Image always starts at the top, START_ANGLE_VALUE; the other arcs use the chained
        // starts.
        if (mEnableProgressImage) {
            canvas.drawArc(oval, START_ANGLE_VALUE, progressImage, false, mPaintImage)
        }

        if (mEnableProgressApp) {
            canvas.drawArc(oval, startApp, progressApp, false, mPaintApp)
        }

        if (mEnableProgressVideo) {
            canvas.drawArc(oval, startVideo, progressVideo, false, mPaintVideo)
        }

        if (mEnableProgressDocument) {
            canvas.drawArc(oval, startDocument, progressDocument, false, mPaintDocument)
        }

        if (mEnableProgressAudio) {
            canvas.drawArc(oval, startAudio, progressAudio, false, mPaintAudio)
        }

        if (mEnableProgressOther) {
            canvas.drawArc(oval, startOther, progressOther, false, mPaintOther)
        }
    }

    /**
     * STROKE style makes drawArc draw ring segments instead of filled wedges. The width is the
     * current mStrokeWidth, which drawCircle overwrites once it derives one.
     */
    private fun initPaint(paint: Paint, color: Int) {
        paint.strokeWidth = mStrokeWidth.toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = color
    }

    /**
     * Called from the constructor. It only reads colours; applying them to paints is firstInit's
     * job.
     */
    private fun initView(context: Context) {

        mColorImage = ContextCompat.getColor(context, R.color.color_analyze_image)
        mColorApp = ContextCompat.getColor(context, R.color.color_analyze_app)
        mColorVideo = ContextCompat.getColor(context, R.color.color_analyze_video)
        mColorDocument = ContextCompat.getColor(context, R.color.color_analyze_document)
        mColorAudio = ContextCompat.getColor(context, R.color.color_analyze_audio)
        mColorOther = ContextCompat.getColor(context, R.color.color_analyze_other)

    }

    /**
     * Wraps an angle that goes past [value2] back into range.
     */
    private fun calculateProgress(value1: Float, value2: Float): Float {
        // Only one turn is taken off: 378 gives 18, 360 stays 360, and 800 gives 440.
        return if (value1 > value2) {
            value1 - value2
        } else value1
    }

    /**
     * Inputs are fractions of a turn. The animator runs from 0 to 100 times their sum, and each
     * frame finds which cumulative segment the value is in. The segment before it is pinned to its
     * full share, and the current one grows to value / 100 minus the previous boundary. For
     * example, with image 0.2 and app 0.3 the animator runs 0 to 50, and at 30 image is 0.2 and
     * app is 0.1.
     */
    fun animateProgressLinearAnimation(
        imageProgress: Float = 0f,
        appProgress: Float = 0f,
        videoProgress: Float = 0f,
        documentProgress: Float = 0f,
        audioProgress: Float = 0f,
        otherProgress: Float = 0f,
        duration: Long = 1000L, listener: Animator.AnimatorListener? = null
    ) {
        // At the start only the image arc is switched on. The others turn on as the value reaches
        // their segments.
        mEnableProgressImage = true
        mEnableProgressApp = false
        mEnableProgressVideo = false
        mEnableProgressDocument = false
        mEnableProgressAudio = false
        mEnableProgressOther = false
        // These are the running totals that mark where each segment ends, still as fractions. The
        // next segment's start is this boundary times MAX_PERCENT.
        val appPercent = imageProgress + appProgress
        val videoPercent = appPercent + videoProgress
        val documentPercent = videoPercent + documentProgress
        val audioPercent = documentPercent + audioProgress
        val otherPercent = audioPercent + otherProgress

        // When every share is 0 the animator runs from 0 to 0, and each frame lands in the last
        // branch.
        val valueAnimator = ValueAnimator.ofFloat(0f, MAX_PERCENT * otherPercent)
        valueAnimator.duration = duration


        var currentProgress = 0f
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            // Each frame is handed to DefaultExecutor's mainTaskExecutor, so the fields change on
            // the UI thread in order, and invalidate() is posted back through mainTaskExecutor
            // because View.invalidate must run on the UI thread. If either executor lookup yields
            // null, that frame changes nothing.
            DefaultExecutor.instance?.mainTaskExecutor()?.execute {
                // The value is read when the posted task runs, so it is the animator's value at
                // that moment, not when the frame was posted.
                val progress = it.animatedValue as Float
                currentProgress = progress

                // currentProgress holds this frame's value before the branches test it.
                when {
                    // First segment: a value of 10 gives an image share of 0.1.
                    currentProgress < imageProgress * MAX_PERCENT -> {
                        mEnableProgressImage = true

                        mProgressImage = currentProgress / 100
                    }

                    // Crossing into app's range pins image to its full share, so the last image
                    // frame's shortfall is replaced.
                    currentProgress >= imageProgress * MAX_PERCENT && currentProgress < appPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true

                        mProgressImage = imageProgress

                        mProgressApp = currentProgress / 100 - imageProgress
                    }

                    currentProgress >= appPercent * MAX_PERCENT && currentProgress < videoPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true

                        mEnableProgressVideo = true
                        mProgressApp = appProgress

                        mProgressVideo = currentProgress / 100 - appPercent
                    }

                    currentProgress >= videoPercent * MAX_PERCENT && currentProgress < documentPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true
                        mEnableProgressVideo = true
                        mEnableProgressDocument = true

                        mProgressVideo = videoProgress

                        mProgressDocument = currentProgress / 100 - videoPercent
                    }

                    currentProgress >= documentPercent * MAX_PERCENT && currentProgress < audioPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true
                        mEnableProgressVideo = true
                        mEnableProgressDocument = true

                        mEnableProgressAudio = true

                        mProgressDocument = documentProgress

                        mProgressAudio = currentProgress / 100 - documentPercent
                    }

                    currentProgress >= audioPercent * MAX_PERCENT && currentProgress < otherPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true
                        mEnableProgressVideo = true
                        mEnableProgressDocument = true
                        mEnableProgressApp = true

                        mEnableProgressAudio = true
                        mEnableProgressOther = true
                        mProgressAudio = audioProgress

                        mProgressOther = currentProgress / 100 - audioPercent
                    }

                    // Past the final boundary every arc after image stays on, and other is pinned
                    // to its full share.
                    currentProgress >= otherPercent * MAX_PERCENT -> {
                        mEnableProgressApp = true
                        mEnableProgressVideo = true
                        mEnableProgressDocument = true
                        mEnableProgressApp = true
                        mEnableProgressOther = true
                        mEnableProgressAudio = true
                        mProgressOther = otherProgress
                    }
                }

                currentProgress = progress
                DefaultExecutor.instance?.mainTaskExecutor()
                    ?.execute {
                        invalidate()
                    }
            }
        }
        // The caller's listener is attached to the ValueAnimator itself, so it hears this
        // animator's start, end and cancel.
        if (listener != null) {
            valueAnimator.addListener(listener)
        }
        valueAnimator.start()


    }

    /**
     * This animates mProgress toward the target with an overshoot. Going from 20 to 60, delta is
     * 1, peak is 65 and pre is 57, so the value runs 20 → 65 → 57 → 60. Going from 80 to 40 gives
     * 35 then 43. Equal start and target give delta -1. Only the upper bound is clamped, to
     * maxProgressBar.
     */
    fun animateSmoothProgressBar(
        startProgress: Float,
        targetProgress: Float, startDelay: Int, targetStartColor: Int,
        targetEndColor: Int, listener: Animator.AnimatorListener? = null
    ) {
        val delta = if (targetProgress - startProgress > 0) 1 else -1
        var peak = targetProgress + 5 * delta
        var pre = targetProgress - 3 * delta
        if (peak > maxProgressBar) {
            peak = maxProgressBar
        }
        if (pre > maxProgressBar) {
            pre = maxProgressBar
        }
        val animateStart: ValueAnimator?
        animateStart = if (targetProgress == maxProgressBar) {
            // When the target equals the ceiling, the value runs start → pre → 99 with no
            // overshoot. Target 100 gives 20 → 97 → 99.
            ValueAnimator.ofFloat(startProgress, pre, MAX_DELTA_PERCENT)
        } else {
            // Overshoot past the target, fall back below it, then settle on it
            ValueAnimator.ofFloat(
                startProgress, peak, pre,
                targetProgress
            )
        }
        if (animateStart != null) {
            animateStart.addUpdateListener { animation ->
                mProgress = animation.animatedValue as Float
                invalidate()
            }
        }
        if (animateStart != null) {
            animateStart.setDuration(DURATION_1000L)
        }
        // ArgbEvaluator blends channel by channel from the current gradient colours to the targets
        // over 1000 ms.
        val animateColorStart =
            ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorStart, targetStartColor)
        val animateColorEnd =
            ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorEnd, targetEndColor)
        animateColorStart.addUpdateListener { animation ->
            mProgressColorStart = animation.animatedValue as Int
            invalidate()
        }
        animateColorStart.setDuration(DURATION_1000L)
        animateColorEnd.addUpdateListener { animation ->
            mProgressColorEnd = animation.animatedValue as Int
            invalidate()
        }
        animateColorEnd.setDuration(DURATION_1000L)
        // This fades mPaint from fully opaque to transparent over 400 ms. It is only sequenced in
        // the full-target case.
        val animatorAlpha = ValueAnimator.ofInt(PAINT_ALPHA, 0).setDuration(DURATION_400L)
        animatorAlpha.addUpdateListener { valueAnimator ->
            if (mPaint != null) {
                mPaint.alpha = valueAnimator.animatedValue as Int
            }
            invalidate()
        }
        val animatorSet = AnimatorSet()

        // The interpolator is set on the set and applies to every child. startDelay is in
        // milliseconds.
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.startDelay = startDelay.toLong()
        if (targetProgress == maxProgressBar) {
            // before() makes the alpha fade begin only after the progress and colour animators
            // finish.
            animatorSet.play(animateStart).with(animateColorStart)
                .with(animateColorEnd).before(animatorAlpha)
        } else animatorSet.play(animateStart).with(animateColorStart)
            .with(animateColorEnd)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)

                // Restoring full alpha here keeps an earlier fade from carrying into this run.
                mPaint?.setAlpha(PAINT_ALPHA)
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The colours reached are recorded as the old pair. This also happens after a
                // cancel, since Animator.cancel delivers onAnimationEnd after onAnimationCancel.
                mOldProgressColorStart = mProgressColorStart
                mOldProgressColorEnd = mProgressColorEnd
                listener?.onAnimationEnd(animation)

            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                listener?.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                listener?.onAnimationRepeat(animation)
            }
        })
        animatorSet.start()
    }

    /**
     * Restores opacity, clears the direction flag and mirrors mProgress, so 30 becomes 70 and a
     * second call gives 30 back. It then reapplies the current colours with an immediate redraw.
     */
    fun clearAnimationBlink() {
        mPaint?.alpha = PAINT_ALPHA
        isFromRightToLeft = false
        mProgress = MAX_PERCENT - mProgress
        setColorCircleGraph(mProgressColorStart, mProgressColorEnd)
    }

    fun clearAnimationGraphCircle() {
        // View.clearAnimation only clears an Animation set through startAnimation. The
        // ValueAnimators started by this class keep running.
        clearAnimationBlink()
        alpha = ALPHA_COLOR
        clearAnimation()
    }

    /**
     * Initialize the paint of the progress bar.
     */
    fun firstInit() {
        // The paints copy mStrokeWidth here and when drawCircle derives it. A later setStrokeWidth
        // changes the oval inset but not the arc thickness until this runs again. Until it runs,
        // the category paints keep Paint's default fill style and black color.
        mPaintBackground.strokeWidth = mStrokeWidth.toFloat()
        mPaintBackground.color = mProgressBackgroundColor
        mPaintBackground.isAntiAlias = true
        mPaintBackground.style = Paint.Style.STROKE

        // Each category paint takes the colour initView loaded and the current stroke width.
        initPaint(mPaintImage, mColorImage)
        initPaint(mPaintApp, mColorApp)
        initPaint(mPaintVideo, mColorVideo)
        initPaint(mPaintDocument, mColorDocument)
        initPaint(mPaintAudio, mColorAudio)
        initPaint(mPaintOther, mColorOther)
    }

    /**
     * Draw the graphic on screen.
     *
     * @param canvas The canvas to render the elements on.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring is drawn after super.onDraw, so it paints above anything the base View draws.
        drawCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view is squared to its smaller side, so 400 × 300 becomes 300 × 300 and the oval in
        // drawCircle is a circle.
        val min = min(measuredWidth, measuredHeight)
        setMeasuredDimension(min, min)
    }

    /**
     * Set the start and end colors of the progress bar.
     *
     * @param colorStart Set the start color.
     * @param colorEnd Set the end color.
     */
    fun setColorCircleGraph(
        colorStart: Int, colorEnd: Int, immediately: Boolean = true,
        animate: Boolean = false, delay: Long = 1000
    ) {
        // Without animate, the colours are set directly. immediately only decides whether
        // invalidate follows, so with false the new pair shows on the next redraw from elsewhere.
        if (!animate) {
            if (immediately) {
                mProgressColorStart = colorStart
                mProgressColorEnd = colorEnd
                invalidate()
            } else {
                mProgressColorStart = colorStart
                mProgressColorEnd = colorEnd
            }
            return
        }
        // With animate, both colours blend from their current values. delay is used as the
        // duration of both animators, not as a start delay.
        val animateStart = ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorStart, colorStart)
        val animateEnd = ValueAnimator.ofObject(ArgbEvaluator(), mProgressColorEnd, colorEnd)
        animateStart.addUpdateListener { animation ->
            mProgressColorStart = animation.animatedValue as Int
            invalidate()
        }
        animateStart.duration = delay
        animateEnd.addUpdateListener { animation ->
            mProgressColorEnd = animation.animatedValue as Int
            invalidate()
        }
        animateEnd.duration = delay
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animateStart, animateEnd)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The old pair is recorded only after the blend completes; the immediate path
                // leaves it unchanged.
                mOldProgressColorStart = mProgressColorStart
                mOldProgressColorEnd = mProgressColorEnd
            }
        })
        animatorSet.start()
    }

    /**
     * Remapping the maximum percentage represented by the final angle of 360 degrees.
     * Default the maximum value for remapping is 100%.
     * @param maxProgress Set the number for 100% remap.
     */
    fun setMaxProgress(maxProgress: Float) {
        // Values above 100 are clamped, so 150 becomes 100 and 80 stays 80. There is no lower
        // bound.
        maxProgressBar = if (maxProgress > 100) {
            100f
        } else {
            maxProgress
        }
    }

    /**
     * Set the share of each category and redraw the circle.
     */
    fun setProgressCircle(
        imagePercent: Float = 0f,
        appPercent: Float = 0f,
        videoPercent: Float = 0f,
        documentPercent: Float = 0f,
        audioPercent: Float = 0f,
        otherPercent: Float = 0f
    ) {
        // All six arcs are switched on at once. Shares that add up to more than 1 make later arcs
        // wrap past the top and overlap earlier ones, because the start angles keep adding.
        mEnableProgressImage = true
        mEnableProgressApp = true
        mEnableProgressVideo = true
        mEnableProgressDocument = true
        mEnableProgressAudio = true
        mEnableProgressOther = true
        mProgressImage = imagePercent
        mProgressApp = appPercent
        mProgressVideo = videoPercent
        mProgressDocument = documentPercent
        mProgressAudio = audioPercent
        mProgressOther = otherPercent
        invalidate()
    }

    fun setRotation(direction: Int = DIRECTION_LEFT_TO_RIGHT) {
        // Only DIRECTION_RIGHT_TO_LEFT (0) sets the flag. Any other integer clears it. This Int
        // overload is separate from View.setRotation(Float).
        isFromRightToLeft = direction == DIRECTION_RIGHT_TO_LEFT
    }

    /**
     * Set new thickness for the progress bar
     *
     * @param mStrokeWidth Set the new stroke around the screen.
     */
    fun setStrokeWidth(mStrokeWidth: Int) {
        // A negative value here makes the next drawCircle derive the width again from the view
        // size.
        this.mStrokeWidth = mStrokeWidth
    }

    fun startBlinkAnimation(
        start: Float = 0F, end: Float = 100F, duration: Long = DURATION_1500L,
        listener: Animator.AnimatorListener? = null
    ) {
        // The flag is set true before the animator starts and again when it ends.
        isFromRightToLeft = true
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.duration = duration
        // AccelerateInterpolator makes mProgress move slowly at first and faster toward the end
        // value.
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener {
            mProgress = it.animatedValue as Float
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)

                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isFromRightToLeft = true

                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // ValueAnimator.cancel also calls onAnimationEnd after this, so the flag ends up
                // true again once a cancel completes.
                isFromRightToLeft = false
                listener?.onAnimationCancel(animation)

            }
        })
        valueAnimator.start()
    }

    companion object {
        const val MAX_PERCENT = 100f
        const val DIRECTION_LEFT_TO_RIGHT = 1
        const val DIRECTION_RIGHT_TO_LEFT = 0
        /**
         * This is a divisor, not a width: the stroke is the smaller view side over 16.
         */
        private const val ARC_WIDTH = 16


        private const val POSITION_START_COLOR = 0.0f
        private const val POSITION_CENTER_COLOR = 0.5f
        private const val POSITION_END_COLOR = 1.0f
        private const val DURATION_300L = 300L
        private const val DURATION_400L: Long = 400
        private const val DURATION_1000L = 1000L
        private const val DURATION_1500L = 1500L
        private const val PAINT_ALPHA = 255
        /**
         * The value a full-target animateSmoothProgressBar settles on, instead of the ceiling
         * itself.
         */
        private const val MAX_DELTA_PERCENT = 99f
        const val ALPHA_COLOR = 1.0f
        /**
         * Canvas measures angles clockwise from three o'clock, so 270° is the top of the circle.
         */
        private const val START_ANGLE_VALUE = 270f
        private const val MAX_SWEEP_ANGLE_VALUE = 360f
    }
}
