/*
 * Stand-in for the ad SDK behind the app's ad slots: no ad network is reached. The slot shows a
 * plain placeholder naming the slot, so a screen's ad area can be seen.
 */
package ads;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdLoader {

    /** Fills the container with a placeholder for the slot named by the string resource. */
    public static void load(FrameLayout container, int slotNameRes) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("AD · " + container.getContext().getString(slotNameRes));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFF5F6B7A);
        placeholder.setBackgroundColor(0xFFE8ECF1);
        placeholder.setMinHeight((int) (56 * container.getResources().getDisplayMetrics().density));
        container.removeAllViews();
        container.addView(placeholder, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
