/*
 * Holds color keyframes as a type-0 list and builds a color keyframe animation over that same
 * list.
 */
package app.animation;

import app.animation2.Keyframe;
import app.keyframes.ColorKeyframeAnimation;
import app.keyframes.KeyframeAnimation;
import app.model.ColorData;

import java.util.List;

public class ColorAnimatableValue extends BaseAnimatableValue {

  public ColorAnimatableValue(List<Keyframe<ColorData>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<ColorData, ColorData> createAnimation() {
    return new ColorKeyframeAnimation((List) value);
  }
}
