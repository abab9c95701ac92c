/*
 * Holds float keyframes and builds a float keyframe animation from them; the no-argument form
 * starts as a single keyframe at zero.
 */
package app.animation;

import app.animation2.Keyframe;
import app.keyframes.FloatKeyframeAnimation;
import app.keyframes.KeyframeAnimation;

import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue {

  public FloatAnimatableValue() {
    super(0f);
  }

  public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<Float, Float> createAnimation() {
    return new FloatKeyframeAnimation((List) value);
  }
}
