/*
 * Holds point keyframes as a type-0 list and builds a point keyframe animation, without the
 * path-following choice AnimatablePathValue makes.
 */
package app.animation;

import android.graphics.PointF;

import app.animation2.Keyframe;
import app.keyframes.KeyframeAnimation;
import app.keyframes.PointKeyframeAnimation;

import java.util.List;

public class PointAnimatableValue extends BaseAnimatableValue {
  public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation((List) value);
  }
}
