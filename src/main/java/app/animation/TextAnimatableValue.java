/*
 * Holds text document keyframes as a type-0 list and builds a text keyframe animation from them,
 * returned with a raw animation type.
 */
package app.animation;

import app.animation2.Keyframe;
import app.keyframes.KeyframeAnimation;
import app.keyframes.TextKeyframeAnimation;
import app.text.TextDocument;

import java.util.List;

public class TextAnimatableValue extends BaseAnimatableValue {

  public TextAnimatableValue(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation((List) value);
  }
}
