/*
 * Holds integer keyframes as a type-0 list and builds an integer value animation over that same
 * list.
 */
package app.animation;

import app.animation2.Keyframe;
import app.keyframes.IntegerValueAnimation;
import app.keyframes.KeyframeAnimation;

import java.util.List;

public class IntegerAnimatableValue extends BaseAnimatableValue {
  public IntegerAnimatableValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerValueAnimation((List) value);
  }
}
