/*
 * Draws an animated "done" mark: one ValueAnimator runs progress from 0 to 1 over 1000 ms, and
 * each step redraws the view. During the first half of the animation the circle sweeps clockwise
 * from the top; during the second half the two strokes of the tick follow one after the other. The
 * listener's onStop is called when the animation ends.
 */
package com.welnoren.file.explorer.manager.feature.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.welnoren.file.explorer.manager.base.model.AnimListener

/**
 * The "done" tick a cleaner screen shows when it has finished: onStart runs as it appears, the
 * circle and tick draw in, then listener.onStop().
 */
class CompletedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val tick = Path()
    private var progress = 0f

    fun startCompleteAnimation(listener: AnimListener?, onStart: (() -> Unit)?) {
        visibility = VISIBLE
        onStart?.invoke()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Called once the full second of animation has finished; a null listener is
                    // skipped.
                    listener?.onStop()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the first animation frame.
        if (progress <= 0f) return
        val size = Math.min(width, height).toFloat()
        // The stroke is 1/16 of the smaller side but at least 3 px, and the radius is inset by the
        // stroke. A 96 px view gets a stroke of 6 and a radius of 42.
        paint.strokeWidth = Math.max(3f, size / 16f)
        val r = size / 2 - paint.strokeWidth
        val cx = width / 2f
        val cy = height / 2f
        // The sweep reaches the full 360 degrees at progress 0.5 and stays full after that.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90f, 360f * Math.min(1f, progress * 2), false, paint)
        if (progress > 0.5f) {
            // t goes from 0 to 1 over the second half. The first, short stroke grows while t goes
            // from 0 to 0.5, and the long upward stroke grows while t goes from 0.5 to 1.
            val t = (progress - 0.5f) * 2
            tick.reset()
            tick.moveTo(cx - r / 2, cy)
            tick.lineTo(cx - r / 2 + r / 3 * Math.min(1f, t * 2), cy + r / 3 * Math.min(1f, t * 2))
            if (t > 0.5f) tick.lineTo(cx - r / 6 + r * 2 / 3 * (t - 0.5f) * 2, cy + r / 3 - r * 2 / 3 * (t - 0.5f) * 2)
            canvas.drawPath(tick, paint)
        }
    }
}
