/*
 * Holds scale keyframes as a type-0 list and builds a scale keyframe animation that yields ScaleXY
 * values over that list.
 */
package app.animation;

import app.animation2.Keyframe;
import app.animation2.ScaleXY;
import app.keyframes.KeyframeAnimation;
import app.keyframes.ScaleKeyframeAnimation;

import java.util.List;

public class ScaleAnimatableValue extends BaseAnimatableValue {
  public ScaleAnimatableValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation((List) value);
  }
}
