/*
 * Stand-in for SVGAPlayer's animation view (not served): while it plays it shows a plain block in
 * place of the animation; {@link #stopAnimation} stops it and, when asked, clears the frame.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Whether stopping clears the frame (the player's clearsAfterStop). */
    public boolean clearsAfterStop = true;
    public boolean isAnimating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing. */
    public void startAnimation() {
        isAnimating = true;
        setImageDrawable(new ColorDrawable(0xFF90CAF9));
    }

    /** Stops playing; clears the frame when {@code clear}. */
    public void stopAnimation(boolean clear) {
        isAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
