package app.drawable;

import com.airbnb.lottie.LottieDrawable;

/**
 * The drawable an animation's contents are drawn in: Lottie's.
 */
public class AnimatedDrawable extends LottieDrawable {
}
