/*
 * Produces integer animation values between two keyframes. getValueAt and getCurrentValue both go
 * through interpolate. It lets an inherited valueCallback override the result and otherwise passes
 * the clamped progress and both end values to ProgressEvaluator.
 */
package app.misc;

import java.util.List;

public class IntegerKeyframeAnimator extends ListTransform<Integer> {
    public int interpolate(AnimationKeyframe<Integer> integerKeyframe, float progress) {
        // Both ends must be set; the check fails with a clear message instead of failing while
        // unboxing null.
        if (integerKeyframe.startValue == null || integerKeyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = (int)integerKeyframe.startValue;
        int endValue = (int)integerKeyframe.endValue;
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(integerKeyframe.startFrame, integerKeyframe.endFrame, startValue, endValue, progress, getLinearProgress(), getProgress());
            // A null from the callback means no override, so the computed value is used.
            if (value != null) {
                return value;
            }
        }
        // Progress outside 0..1 is clamped first, so 1.3 is treated as 1.
        return ProgressEvaluator.evaluate(MathHelper.clamp(progress, 0f, 1f), startValue, endValue);
    }

    public IntegerKeyframeAnimator(List<AnimationKeyframe<Integer>> list) {
        super(list);
    }

    @Override
    public Integer getValueAt(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }

    public int getCurrentValue() {
        return interpolate(getCurrentKeyframe(), getCurrentProgress());
    }
}
