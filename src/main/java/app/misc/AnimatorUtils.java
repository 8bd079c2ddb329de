/*
 * Pads a set of animators so that the AnimatorSet lasts until the latest of them finishes, by
 * adding a no-op animator that runs for that whole span.
 */
package app.misc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public abstract class AnimatorUtils {
    /**
     * Plays all animators together, after all specified delays.
     */
    public static void playTogetherAfterAll(AnimatorSet animatorSet, List<Animator> animators) {
        long end = 0;
        for (int i = 0, N = animators.size(); i < N; i++) {
            Animator animator = animators.get(i);
            end = Math.max(end, animator.getStartDelay() + animator.getDuration());
        }
        // A 0-to-0 animator changes nothing. Its duration, for example 400 ms for a delay of 100
        // plus a duration of 300, stretches the set. It is inserted into the caller's list, so
        // that list must accept add.
        Animator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(end);
        animators.add(0, delayAnimator);
        animatorSet.playTogether(animators);
    }
}
