/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * either one interpolator or separate x and y interpolators. getStartProgress and getEndProgress
 * turn frames into a 0 to 1 fraction of the composition and cache what they compute, with
 * getEndProgress building on getStartProgress. containsProgress uses both to test whether a
 * progress value falls inside the segment. A keyframe with no interpolator at all counts as
 * static, and the single-value constructor builds one that covers the whole range.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
  public final float startFrame;
  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;
  /**
   * Float.MIN_VALUE marks these two caches as not yet computed, and the getters fill them on their
   * first call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  @Nullable public PointF startValuePoint = null;
  @Nullable public PointF endValuePoint = null;
  /**
   * Only the last full constructor can set this together with the x/y pair; the other two leave
   * the unused side null.
   */
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public Float endFrame;
  @Nullable public final LottieComposition composition;
  /**
   * Single-interpolator form: xInterpolator and yInterpolator stay null.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Per-axis form: interpolator stays null, so isStatic is false only when at least one axis
   * interpolator is given.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                  float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
                  @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Whether this is a keyframe where a static value is being set and
   * no actual interpolation should happen.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  /**
   * The result is cached after the first call. For example, startFrame 30, a composition start
   * frame of 10 and a duration of 40 frames give (30 - 10) / 40 = 0.5.
   */
  public float getStartProgress() {
    // With no composition there is no frame range, so the keyframe starts at 0 and nothing is
    // cached.
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    // With no composition the keyframe ends at 1, so together with the start of 0 it spans the
    // whole range.
    if (composition == null) {
      return 1f;
    }

    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame runs to the end at 1. Otherwise, with startFrame 30, endFrame 50 and a
      // duration of 40 frames, the result is 0.5 + 20 / 40 = 1.0.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Reuses the cached start, so the end is that start plus the segment's share of the
        // composition's duration.
        float startProgress = getStartProgress();
        float durationProgress = (endFrame - startFrame) / composition.getDurationFrames();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  @Override
  public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
        startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }

  public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // The range is half-open: a progress equal to getEndProgress is excluded, so two adjacent
    // keyframes never both claim their shared boundary.
    return progress >= getStartProgress() && progress < getEndProgress();
  }
  /**
   * Builds a static keyframe whose one value serves as both start and end. Because it has no
   * composition, its progress runs from 0 to 1, and containsProgress is true for any progress from
   * 0 up to, but not including, 1.
   */
  public Keyframe(T startValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    // These extreme frames are never read by the progress getters, because composition is null.
    startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }
}
