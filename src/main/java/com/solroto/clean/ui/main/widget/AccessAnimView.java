package com.solroto.clean.ui.main.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.relation.together2.R;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

/**
 * The speed-up animation: the scan layout (a looping animation and its text) shows and plays for
 * {@link #DURATION} ms; at the end {@link CleanAnimEndListener} hides it and fades in the
 * finish text.
 */
public class AccessAnimView extends FrameLayout {
    public static final long DURATION = 2000L;

    public LottieAnimationView lottieView;
    public View scanLayout;
    public Animator finishAnimator;
    /** The screen's listener, told when the animation ends. */
    public PhoneCleanActivity.AccessAnimListener listener;

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout scan = new LinearLayout(context);
        scan.setOrientation(LinearLayout.VERTICAL);
        scan.setGravity(Gravity.CENTER);
        lottieView = new LottieAnimationView(context);
        lottieView.setAnimation("lottie/speed_up.json");
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        scan.addView(lottieView);
        TextView scanText = new TextView(context);
        scanText.setText(R.string.access_anim_scanning);
        scan.addView(scanText);
        scan.setVisibility(GONE);
        scanLayout = scan;
        addView(scan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView finishText = new TextView(context);
        finishText.setText(R.string.access_anim_done);
        finishText.setAlpha(0f);
        addView(finishText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        finishAnimator = ObjectAnimator.ofFloat(finishText, View.ALPHA, 0f, 1f).setDuration(300);
    }

    /** Shows the scan layout and plays the speed-up animation. */
    public void startAnim() {
        scanLayout.setVisibility(VISIBLE);
        lottieView.playAnimation();
        ValueAnimator clean = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        clean.addListener(new CleanAnimEndListener(this));
        clean.start();
    }
}
