/*
 * Animates a colour whose keyframe values and output values are both ColorData; the keyframes go
 * straight to the base class.
 */
package app.keyframes;

import app.model.ColorData;

import java.util.List;

import app.animation2.Keyframe;

/**
 * Animates a colour through its keyframes.
 */
public class ColorKeyframeAnimation extends KeyframeAnimation<ColorData, ColorData> {
  public ColorKeyframeAnimation(List<Keyframe<ColorData>> keyframes) {
    super(keyframes);
  }
}
