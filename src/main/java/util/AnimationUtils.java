package util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** View animations of the app's screens. */
public final class AnimationUtils {
    private static final AnimationUtils INSTANCE = new AnimationUtils();

    public static AnimationUtils getInstance() {
        return INSTANCE;
    }

    /** Spins the view about its centre, one turn per {@code durationMs}, until it is cleared. */
    public void startAnimation(View view, int durationMs) {
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(durationMs);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.startAnimation(spin);
    }

    /** The same spin as {@link #startAnimation(View, int)}. */
    public void startLoopAnimation(View view, int durationMs) {
        startAnimation(view, durationMs);
    }
}
