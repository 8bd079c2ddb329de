/*
 * Plays a junk-clean animation: the public start call shows the view, plays the clean animation
 * over a fixed frame range and then runs two animators side by side. One steps through the given
 * items and loads each item's picture or icon into the icon view; the other counts a byte size
 * down from the start value to zero and shows it as text. When the item animator ends, the
 * completed view runs its finish animation with the caller's listener, and the clean animation,
 * icon and counters are hidden.
 */
package com.welnoren.file.explorer.manager.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import app.misc.hide
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnimListener
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.LayoutAnimationJunkCleanBinding
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CleanJunkFileView : RelativeLayout {
    /**
     * Inflated once in initView from either constructor, with its root added to this layout; every
     * later access goes through it null-safely.
     */
    var binding: LayoutAnimationJunkCleanBinding? = null
    /**
     * Holds the most recent coroutine launched for an application icon; each new launch replaces
     * the reference.
     */
    private var mJob: Job? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = LayoutAnimationJunkCleanBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
    }

    /**
     * Passes the listener to completedView together with a block that hides the clean animation,
     * icon and both counter views; when that block runs is up to completedView.
     */
    private fun startAnimationDone(listener: AnimListener) {
        if (binding?.completedView != null) {
            binding?.completedView?.startCompleteAnimation(listener) {
                binding?.cleanAnimation?.hide()
                binding?.appIcon?.hide()
                binding?.rollingMemory?.hide()
                binding?.rollingMemoryDigit?.hide()
            }
        }
    }

    private fun startProgress(list: List<ChildItem>, duration: Long, startValue: Long, mAnimationListener: AnimListener) {
        // The animated value is an index into list, so five items give values 0 to 4. The update
        // listener fires on every frame, so the same index can be seen and its image loaded more
        // than once.
        val animator: ValueAnimator = ValueAnimator.ofInt(0, list.size - 1)
        // Runs 200 ms longer than the size counter. With a duration of 3000 it lasts 3200 ms, so
        // the finish animation starts after the counter has reached zero.
        animator.duration = 200 + duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val item: ChildItem = list[valueAnimator.animatedValue.toString().toInt()]
            // fileType is an Int compared against FileType ordinals. Images and videos load from
            // their path with a placeholder for their type.
            when (item.fileType) {
                FileType.TYPE_IMAGE.ordinal -> {
                    binding?.appIcon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(item.path)
                            .placeholder(R.drawable.im_place_holder_image)
                            .into(it)
                    }
                }
                FileType.TYPE_VIDEO.ordinal -> {
                    binding?.appIcon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(item.path)
                            .placeholder(R.drawable.im_place_holder_video)
                            .into(it)
                    }
                }
                // Compressed files show their resource icon instead of their contents.
                FileType.TYPE_COMPRESSED.ordinal -> {
                    binding?.appIcon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(item.fileIconRes)
                            .into(it)
                    }
                }
                FileType.TYPE_APK.ordinal -> {
                    // Prefers the item's own icon and falls back to the resource icon when it is
                    // null.
                    if (item.fileIcon != null) {
                        binding?.appIcon?.let {
                            Glide.with(MyApp.getAppContext())
                                .load(item.fileIcon)
                                .into(it)
                        }
                    } else {
                        binding?.appIcon?.let {
                            Glide.with(MyApp.getAppContext())
                                .load(item.fileIconRes)
                                .into(it)
                        }
                    }
                }
                FileType.TYPE_APPLICATION.ordinal -> {
                    // Loads on the main dispatcher inside a coroutine, and any exception is
                    // ignored, so a failed load leaves the previous image in place.
                    mJob =
                        GlobalScope.launch(
                            Dispatchers.Main
                        ) {
                            try {
                                if (item.fileIcon != null) {
                                    binding?.appIcon?.let {
                                        Glide.with(MyApp.getAppContext())
                                            .load(item.fileIcon)
                                            .into(it)
                                    }
                                } else {
                                    binding?.appIcon?.let {
                                        Glide.with(MyApp.getAppContext())
                                            .load(item.fileIconRes)
                                            .into(it)
                                    }
                                }
                            } catch (e: Exception) {
                                //ignore
                            }
                        }

                }
                else -> {
                    // Every other file type shows its resource icon.
                    binding?.appIcon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(item.fileIconRes)
                            .into(it)
                    }
                }
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (context == null) return
                startAnimationDone(mAnimationListener)
            }
        })
        animator.start()

        // The background colour animation uses the same duration as the size counter.
        binding?.background?.setAnimationColorRedToViolet(duration)
        // Counts linearly down to zero. For example, a startValue of 1,000,000 over 2000 ms drops
        // about 500,000 per second.
        val animator2 = ValueAnimator.ofFloat(startValue.toFloat(), 0f)
        animator2.interpolator = LinearInterpolator()
        animator2.duration = duration
        animator2.addUpdateListener {
            // The Float is truncated to a Long, and 0 is used if the value is not a Float.
            val sizeConvert = (it.animatedValue as? Float)?.toLong()
                ?: 0L
            // The whole pair is formatted into rollingMemory, while its second element is shown on
            // its own in rollingMemoryDigit.
            val p: Pair<Double, String> = UtilsApp.convertStorageSize(
                sizeConvert)
            binding?.rollingMemory?.text = UtilsApp.formatStorageClean(p)
            binding?.rollingMemoryDigit?.text = p.second
        }
        animator2.start()
    }

    /**
     * Entry point. It makes the view visible, limits the clean animation to frames 20 through 100
     * before playing it, and then starts both animators.
     */
    fun startAnimationClean(
        lstItem: List<ChildItem>,
        startValue: Long,
        duration: Long,
        mAnimationListener: AnimListener
    ) {
        visibility = VISIBLE
        binding?.cleanAnimation?.setMaxFrame(100)
        binding?.cleanAnimation?.setMinFrame(20)
        binding?.cleanAnimation?.playAnimation()
        startProgress(lstItem, duration, startValue, mAnimationListener)
    }
}
