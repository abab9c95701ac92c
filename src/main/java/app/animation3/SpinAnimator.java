/*
 * Spins an ImageView in place by animating its rotation property from 0 to 360 degrees.
 * startRotation returns the started animator, which is the only handle for stopping it.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SpinAnimator extends mvp.BasePresenter {

    public SpinAnimator(RxAppCompatActivity activity) {
    }

    public ObjectAnimator startRotation(ImageView img) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f, 360f);
        animator.setDuration(500);
        // Endless repeats with linear timing give one steady 500 ms turn, with no easing at each
        // wrap.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}
