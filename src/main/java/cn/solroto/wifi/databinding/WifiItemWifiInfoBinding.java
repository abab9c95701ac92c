/*
 * Holds the views of one Wi-Fi info row under a ConstraintLayout root: the icon, the title and
 * subtitle, a check text inside its FrameLayout wrapper, and a more icon. inflate builds the row
 * and bind wraps an existing one.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_item_wifi_info.xml} that the code uses. */
public final class WifiItemWifiInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * tvCheck sits inside tvCheckWrapper, so hiding the wrapper also hides the text.
     */
    public final TextView tvCheck;
    public final ImageView ivMore;
    public final FrameLayout tvCheckWrapper;

    /**
     * Six lookups run once. Any ID the row lacks leaves its field null.
     */
    private WifiItemWifiInfoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        ivIcon = rootView.findViewById(R.id.ivIcon);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        tvCheck = rootView.findViewById(R.id.tvCheck);
        ivMore = rootView.findViewById(R.id.ivMore);
        tvCheckWrapper = rootView.findViewById(R.id.tvCheckWrapper);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiItemWifiInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiItemWifiInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but unattached applies the parent's layout params without
        // adding the view yet.
        View root = inflater.inflate(R.layout.wifi_item_wifi_info, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiItemWifiInfoBinding bind(View rootView) {
        // The row's root must be a ConstraintLayout for this cast to succeed.
        return new WifiItemWifiInfoBinding((ConstraintLayout) rootView);
    }
}
