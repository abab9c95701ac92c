/*
 * Reacts to the end of the cleaning animation by bumping a persisted clean counter and switching
 * the shared AccessAnimView from its scanning state to its finish animation. If a listener is
 * attached, it then shows the activity's clean-finished screen using the activity's stored size
 * number and unit. The start, cancel and repeat callbacks do nothing, so only a normal end
 * triggers this work.
 */
package com.solroto.clean.ui.main.widget;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.clean.bridge.AppContextHolder;
import storage.PreferenceUtils;

public class CleanAnimEndListener implements Animator.AnimatorListener {

    /**
     * Supplied once through the constructor; its lottie view, scan layout, finish animator and
     * listener are all read when the animation ends.
     */
    public final AccessAnimView animView;

    public CleanAnimEndListener(AccessAnimView animView) {
        this.animView = animView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SharedPreferences sharedPreferences = PreferenceUtils.getPreferences(AppContextHolder.getContext(), "key_caches_files");
        // A missing key reads as 0, so the first completed clean stores 1.
        int num = sharedPreferences.getInt("clean_num", 0);
        // commit() writes synchronously, so the new count is on disk before the UI switch below
        // runs.
        sharedPreferences.edit().putInt("clean_num", num + 1).commit();
        // The looping scan visuals are stopped and hidden before the finish animator starts, so
        // the two never play at once.
        animView.lottieView.cancelAnimation();
        animView.scanLayout.setVisibility(View.GONE);
        animView.finishAnimator.start();
        // Without a listener there is no activity to read, so only the animation switch happens.
        if (animView.listener != null) {
            // The finish page is skipped once the activity sets mIsFinish.
            if (!animView.listener.activity.mIsFinish) {
                // 显示清理完成页
                animView.listener.activity.showCleanFinishUI(animView.listener.activity.strNum, animView.listener.activity.strUnit);
            }
            if (animView.listener.activity.featuresPopItemId == 1) {
                LogUtils.d("featuresPopItemId-----" + animView.listener.activity.featuresPopItemId);
                LogUtils.d("featuresPopItemId-----" + animView.listener.activity.featuresPopItemId);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
