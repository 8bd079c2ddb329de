/*
 * A ConstraintLayout that fades itself out on its own. Two seconds after construction it runs a
 * hide animation. Callers can fade it back in with animateShow, which schedules another hide one
 * second after the fade-in ends. Both animations drive the view's alpha over 500 ms, and
 * isShowView reads that same alpha to report whether the view is fully shown.
 */
package com.welnoren.file.explorer.manager.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CommonTouchView extends ConstraintLayout {
    /**
     * Chains through the two-argument constructor to the three-argument one, so every construction
     * path ends in initView.
     */
    public CommonTouchView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The context argument is unused here; posting the delayed hide is the only work done at
     * construction.
     */
    private final void initView(Context context) {
        // Fade the view out a moment after it is created.
        postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CommonTouchView.initView$lambda$0(CommonTouchView.this);
            }
        }, 2000L);
    }

    private static final void initView$lambda$0(CommonTouchView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.animateHide();
    }

    /**
     * Animates alpha from 1 to 0 in 500 ms whatever the current alpha is, so calling it on an
     * already hidden view first jumps to fully opaque. It returns without animating when there is
     * no context, and any exception while building or starting the animator is swallowed.
     */
    public final void animateHide() {
        if (getContext() == null) {
            return;
        }
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f);
            animator.setDuration(500L);
            animator.start();
        } catch (Exception unused) {
        }
    }

    /**
     * Reverse fade, 0 to 1 in 500 ms, with a listener that chains an automatic hide. From full
     * opacity, the 1000 ms delay plus the 500 ms fade-out makes the view invisible 1.5 s later.
     */
    public final void animateShow() {
        if (getContext() == null) {
            return;
        }
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    final CommonTouchView commonTouchView = CommonTouchView.this;
                    // Hide again shortly after the fade-in finishes.
                    commonTouchView.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            onAnimationEnd$lambda$0(commonTouchView);
                        }
                    }, 1000L);
                    super.onAnimationEnd(animator);
                }

                private static final void onAnimationEnd$lambda$0(CommonTouchView this$0) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.animateHide();
                }
            });
            animator.setDuration(500L);
            animator.start();
        } catch (Exception unused) {
        }
    }

    /**
     * Exact float comparison, so only a finished fade-in or the default alpha of 1 counts as
     * shown; a mid-animation value such as 0.5 returns false.
     */
    public final boolean isShowView() {
        return getAlpha() == 1.0f;
    }

    @Override // android.view.View
    public void setAlpha(float f) {
        super.setAlpha(f);
    }

    public CommonTouchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CommonTouchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }
}
