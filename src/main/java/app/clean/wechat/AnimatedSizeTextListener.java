/*
 * Shows each animation frame as a byte size in a TextView: the animated value must be a Float, is
 * truncated to a long and is formatted by ConvertUtils.byte2FitMemorySize. The presenter argument
 * is not kept.
 */
package app.clean.wechat;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

public class AnimatedSizeTextListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public AnimatedSizeTextListener(CacheSizePresenter presenter, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 获取当前动画值
        float value = (float) valueAnimator.getAnimatedValue();

        // 用格式化后的动画值更新 TextView 的文本
        textView.setText("" + ConvertUtils.byte2FitMemorySize((long) value));
    }

}
