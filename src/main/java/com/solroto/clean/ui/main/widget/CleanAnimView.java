package com.solroto.clean.ui.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.callbacks.ValueCallback;

/**
 * The clean animation: its colour fades from blue to green, each colour told to
 * {@link #colorCallback}; a tap on it goes to {@link #onAnimClickListener}.
 */
public class CleanAnimView extends View {
    /** Told of a tap on the animation. */
    public interface OnAnimClickListener {
        void onClick();
    }

    public OnAnimClickListener onAnimClickListener;
    public ValueCallback colorCallback;

    public CleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onAnimClickListener != null) {
                onAnimClickListener.onClick();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator animator = ValueAnimator.ofArgb(0xFF2F6FED, 0xFF2EBD6B).setDuration(1500);
        animator.addUpdateListener(animation -> {
            int color = (int) animation.getAnimatedValue();
            setBackgroundColor(color);
            if (colorCallback != null) {
                colorCallback.onColorChanged(color);
            }
        });
        animator.start();
    }
}
