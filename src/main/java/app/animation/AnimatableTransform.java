/*
 * Gathers the optional animatable parts of a layer transform, namely anchor, position, scale,
 * rotation, opacity and skew, as public fields for other code to read. Any field may be null when
 * that part is absent.
 */
package app.animation;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;
import app.model.ContentModel;

/**
 * Holds the animatable transform values; it creates no content of its own.
 */
public class AnimatableTransform implements ContentModel {

  @Nullable public final AnimatablePathValue anchorPoint;
  /**
   * Typed as any point animatable, so position can be a single path value or a split x/y value,
   * unlike anchorPoint, which must be a path value.
   */
  @Nullable public final AnimatableValue<PointF, PointF> position;
  @Nullable public final ScaleAnimatableValue scale;
  @Nullable public final FloatAnimatableValue rotation;
  @Nullable public final IntegerAnimatableValue opacity;
  @Nullable public final FloatAnimatableValue startOpacity;
  @Nullable public final FloatAnimatableValue endOpacity;
  @Nullable public final FloatAnimatableValue skew;
  @Nullable public final FloatAnimatableValue skewAngle;

  /**
   * Every part is null, so this transform carries no animated values at all.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Parameter order differs from field order: endOpacity comes last, after skew and skewAngle, so
   * callers must pass arguments in this order and not in the field order above.
   */
  public AnimatableTransform(
      @Nullable AnimatablePathValue anchorPoint,
      @Nullable AnimatableValue<PointF, PointF> position,
      @Nullable ScaleAnimatableValue scale,
      @Nullable FloatAnimatableValue rotation,
      @Nullable IntegerAnimatableValue opacity,
      @Nullable FloatAnimatableValue startOpacity,
      @Nullable FloatAnimatableValue skew,
      @Nullable FloatAnimatableValue skewAngle,
      @Nullable FloatAnimatableValue endOpacity
  ) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.endOpacity = endOpacity;
  }

  @Nullable
  @Override
  public Content createContent(LottieDrawable drawable, Layer layer) {
    return null;
  }
}
