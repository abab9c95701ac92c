package u0;

import com.airbnb.lottie.LottieComposition;

/**
 * An animation's composition (Lottie's) as keyframes read it: its first frame in {@link #k}, its
 * length in frames from {@link #c()}.
 */
public class e_2 {
  public final LottieComposition composition;
  public final float k;

  public e_2(LottieComposition composition) {
    this.composition = composition;
    this.k = composition.getStartFrame();
  }

  public float c() {
    return composition.getDurationFrames();
  }
}
