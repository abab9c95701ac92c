/*
 * Wraps a list of point keyframes and turns it into a runtime animation, choosing a point-by-point
 * animation when the first keyframe is static and a path-following animation otherwise.
 */
package app.animation;

import android.graphics.PointF;

import app.animation2.Keyframe;
import app.keyframes.KeyframeAnimation;
import app.keyframes.PathKeyframeAnimation;
import app.keyframes.PointKeyframeAnimation;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe decides the animation type, and get(0) requires a non-empty list.
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeAnimation(keyframes);
    } else {
      return new PathKeyframeAnimation(keyframes);
    }
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // Static here means exactly one keyframe that is itself static; two static keyframes still
    // count as animated.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
