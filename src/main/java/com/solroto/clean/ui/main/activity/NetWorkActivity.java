/*
 * Plays a Lottie animation while a ValueAnimator counts from 0 to 100 over 2000 ms in the progress
 * text, and shows the Wi-Fi link speed read once at start. ButterKnife fills the three public
 * views, and they must stay bound while the animator runs. When the count ends, the Lottie
 * animation is cancelled. onDestroy cancels the count before it unbinds.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.relation.together2.R;

/**
 * The network speed-up screen: plays its animation while the progress counts to 100 %, and
 * shows the current link speed.
 */
public class NetWorkActivity extends AppCompatActivity {
    public LottieAnimationView mLottieAnimationView;
    public TextView mNumTv;
    public TextView mNetNumTv;

    private Unbinder unbinder;
    private ValueAnimator progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work);
        unbinder = ButterKnife.bind(this);
        // getLinkSpeed is in Mbps and returns -1 when the speed is unknown.
        int speed = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getLinkSpeed();
        // Math.max shows that -1 as 0.
        mNetNumTv.setText(getString(R.string.net_speed_value, Math.max(0, speed)));
        mLottieAnimationView.playAnimation();
        // The default interpolator eases in and out, so at 1000 ms the value is 50.
        progress = ValueAnimator.ofInt(0, 100).setDuration(2000);
        // Each frame writes the current whole percent.
        progress.addUpdateListener(animation -> mNumTv.setText(getString(R.string.net_speed_progress, (int) animation.getAnimatedValue())));
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieAnimationView.cancelAnimation();
            }
        });
        progress.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling also calls onAnimationEnd, which touches the Lottie view, so this has to come
        // before unbind.
        progress.cancel();
        unbinder.unbind();
        super.onDestroy();
    }
}
