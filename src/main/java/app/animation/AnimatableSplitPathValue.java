/*
 * Combines two separately keyframed float values, one for x and one for y, into a single point
 * animation built from both child animations, so it has no keyframe list of its own.
 */
package app.animation;

import android.graphics.PointF;

import app.keyframes.KeyframeAnimation;
import app.keyframes.SplitPathAnimation;

import java.util.List;

public class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
  public final FloatAnimatableValue xAnimatable;
  public final FloatAnimatableValue yAnimatable;

  public AnimatableSplitPathValue(FloatAnimatableValue xAnimatable, FloatAnimatableValue yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitPathAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override public List<app.animation2.Keyframe<PointF>> getKeyframes() {
    // No combined keyframe list exists, so callers must go through createAnimation or read the two
    // float values directly.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // The point stays fixed only when both axes are static; one animated axis makes the whole
    // value animated.
    return xAnimatable.isStatic() && yAnimatable.isStatic();
  }
}
