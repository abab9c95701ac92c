package presenter;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation3.SpinAnimator;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import sizes.SizeUtils;

/** The cache clean screen's presenter: the scan rings' spin and the size count-up. */
public class CleanPresenter extends SpinAnimator {

    public CleanPresenter(RxAppCompatActivity activity) {
        super(activity);
    }

    /** Spins the view until the returned animator is cancelled. */
    public ObjectAnimator createRotateAnimator(ImageView img) {
        return startRotation(img);
    }

    /** Counts the text up from 0 to {@code size} over 500 ms; returns the started animator. */
    public ValueAnimator setFloatAnimation(TextView text, float size) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, size);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> text.setText(SizeUtils.format((float) animation.getAnimatedValue())));
        animator.start();
        return animator;
    }
}
