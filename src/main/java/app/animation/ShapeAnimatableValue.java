/*
 * Holds shape keyframes and builds an animation whose output is an Android Path rather than the
 * shape data itself, so consumers receive drawable paths.
 */
package app.animation;

import android.graphics.Path;

import app.animation2.Keyframe;
import app.keyframes.KeyframeAnimation;
import app.keyframes.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeAnimatableValue extends BaseAnimatableValue {
  public ShapeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes, 0);
  }

  @Override
  public KeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation((List) value);
  }
}
