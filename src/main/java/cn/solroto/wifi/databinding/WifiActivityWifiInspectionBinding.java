/*
 * Holds the views of the Wi-Fi inspection screen under a ScrollView root. There are two groups,
 * groupInspect with its progress text tvInspect and groupResult with a score, plus value texts for
 * the name, strength, encryption, tvYanchiValue, IP and MAC. inflate builds the layout and bind
 * wraps an existing one.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_activity_wifi_inspection.xml} that the code uses. */
public final class WifiActivityWifiInspectionBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView tvTitle;
    /**
     * The inspect group and the result group are separate LinearLayouts, so code can show one and
     * hide the other.
     */
    public final LinearLayout groupInspect;
    public final TextView tvInspect;
    public final LinearLayout groupResult;
    public final TextView tvScore;
    /**
     * The value text views from here down each take one field of the result.
     */
    public final TextView tvNameValue;
    public final TextView tvStrengthValue;
    public final TextView tvEncryptValue;
    public final TextView tvYanchiValue;
    public final TextView tvIpValue;
    public final TextView tvMacValue;

    /**
     * Eleven lookups run once each at construction. Any ID that the layout lacks leaves its field
     * null rather than failing here.
     */
    private WifiActivityWifiInspectionBinding(ScrollView rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tvTitle);
        groupInspect = rootView.findViewById(R.id.groupInspect);
        tvInspect = rootView.findViewById(R.id.tvInspect);
        groupResult = rootView.findViewById(R.id.groupResult);
        tvScore = rootView.findViewById(R.id.tvScore);
        tvNameValue = rootView.findViewById(R.id.tvNameValue);
        tvStrengthValue = rootView.findViewById(R.id.tvStrengthValue);
        tvEncryptValue = rootView.findViewById(R.id.tvEncryptValue);
        tvYanchiValue = rootView.findViewById(R.id.tvYanchiValue);
        tvIpValue = rootView.findViewById(R.id.tvIpValue);
        tvMacValue = rootView.findViewById(R.id.tvMacValue);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static WifiActivityWifiInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiActivityWifiInspectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false here, with addView below, makes the parent supply layout params
        // without attaching unless asked.
        View root = inflater.inflate(R.layout.wifi_activity_wifi_inspection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiActivityWifiInspectionBinding bind(View rootView) {
        // The root of wifi_activity_wifi_inspection must be a ScrollView, or this cast throws.
        return new WifiActivityWifiInspectionBinding((ScrollView) rootView);
    }
}
