/*
 * Holds the views of the "mine" page under a ScrollView root: the speed and check texts, four
 * SettingItem rows (service, privacy, feedback and version) and an ad container. inflate creates
 * the layout and bind wraps one already inflated.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;
import com.solroto.widget.SettingItem;

/** Views of {@code wifi_fragment_wifi_mine.xml} that the code uses. */
public final class WifiFragmentWifiMineBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView tvSpeed;
    public final TextView tvCheck;
    /**
     * The four SettingItem rows are custom widgets, and each field's type must match the layout's
     * tag for the assignment to succeed.
     */
    public final SettingItem itemService;
    public final SettingItem itemPrivacy;
    public final SettingItem itemFeedback;
    public final SettingItem itemVersion;
    /**
     * The ad container is a FrameLayout, unlike the ScrollView root.
     */
    public final FrameLayout adContainer;

    /**
     * Every lookup runs once here, and an absent ID leaves its field null.
     */
    private WifiFragmentWifiMineBinding(ScrollView rootView) {
        this.rootView = rootView;
        tvSpeed = rootView.findViewById(R.id.tvSpeed);
        tvCheck = rootView.findViewById(R.id.tvCheck);
        itemService = rootView.findViewById(R.id.itemService);
        itemPrivacy = rootView.findViewById(R.id.itemPrivacy);
        itemFeedback = rootView.findViewById(R.id.itemFeedback);
        itemVersion = rootView.findViewById(R.id.itemVersion);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static WifiFragmentWifiMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps inflate from attaching, and addView below does it only when asked.
     */
    public static WifiFragmentWifiMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_fragment_wifi_mine, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because it is called only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiFragmentWifiMineBinding bind(View rootView) {
        // The root of wifi_fragment_wifi_mine must be a ScrollView, or this cast throws.
        return new WifiFragmentWifiMineBinding((ScrollView) rootView);
    }
}
