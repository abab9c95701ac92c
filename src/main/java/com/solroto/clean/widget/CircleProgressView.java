/*
 * Ring drawn as an open arc from the top, clockwise, whose sweep an animator raises from 0 to 360
 * degrees over the given duration. Each frame stores the new sweep and redraws. When the animation
 * ends, the listener, if set, is told.
 */
package com.solroto.clean.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.relation.together2.R;

import display.DisplayUtils;

/** A ring that fills once started, then tells its listener the clean has finished. */
public class CircleProgressView extends View {
    /** Told when the ring is full. */
    public interface ProgressListener {
        void onCleanFinished();
    }

    public ProgressListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Degrees of arc drawn, 0 until start runs; the animator writes it each frame and onDraw reads
     * it.
     */
    private float sweep;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dp2px(6));
        paint.setColor(context.getColor(R.color.progress_ring));
    }

    /** Fills the ring over durationMs. */
    public void start(long durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            // getAnimatedValue returns an Object holding a Float here, because the animator was
            // made with ofFloat.
            sweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read at the end, so one set while the ring fills is still told.
                if (listener != null) {
                    listener.onCleanFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by the full width keeps it inside the
        // view with half a stroke to spare.
        float inset = paint.getStrokeWidth();
        // Start angle -90 is twelve o'clock; a sweep of 90 fills the top-right quarter; useCenter
        // false draws an open arc, not a wedge.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90f, sweep, false, paint);
    }
}
