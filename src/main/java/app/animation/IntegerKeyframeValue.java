/*
 * Holds integer keyframes as a type-0 list and builds an integer keyframe animation, a different
 * animation class than IntegerAnimatableValue uses.
 */
package app.animation;

import app.animation2.Keyframe;
import app.keyframes.IntegerKeyframeAnimation;
import app.keyframes.KeyframeAnimation;

import java.util.List;

public class IntegerKeyframeValue extends BaseAnimatableValue {
  public IntegerKeyframeValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation((List) value);
  }
}
