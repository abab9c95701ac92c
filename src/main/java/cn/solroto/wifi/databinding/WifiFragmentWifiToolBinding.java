/*
 * Holds the battery tool screen's views under a LinearLayout root: a button wrapper, three
 * FrameLayouts for info, cold and repair, and a nested binding for each detail layout. The nested
 * bindings are created during construction, so callers reach detail views through them after one
 * bind.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.relation.together2.R;

/** View binding for {@code wifi_fragment_wifi_tool}: the battery tool screen. */
public final class WifiFragmentWifiToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * btnWrapper is a separate LinearLayout inside the root.
     */
    public final LinearLayout btnWrapper;
    public final FrameLayout batteryInfo;
    public final FrameLayout batteryCold;
    public final FrameLayout batteryRepair;
    /**
     * Each nested binding's views live inside an included layout of this screen.
     */
    public final WifiLayoutBatteryInfoBinding detailBatteryInfo;
    public final WifiLayoutBatteryColdBinding detailBatteryCold;
    public final WifiLayoutBatteryRepairBinding detailBatteryRepair;

    private WifiFragmentWifiToolBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run once at construction. A missing ID leaves its field null.
        btnWrapper = rootView.findViewById(R.id.btnWrapper);
        batteryInfo = rootView.findViewById(R.id.batteryInfo);
        batteryCold = rootView.findViewById(R.id.batteryCold);
        batteryRepair = rootView.findViewById(R.id.batteryRepair);
        // The view found under detailBatteryInfo must be the root of the battery info layout for
        // the nested bind to succeed.
        detailBatteryInfo = WifiLayoutBatteryInfoBinding.bind(rootView.findViewById(R.id.detailBatteryInfo));
        detailBatteryCold = WifiLayoutBatteryColdBinding.bind(rootView.findViewById(R.id.detailBatteryCold));
        detailBatteryRepair = WifiLayoutBatteryRepairBinding.bind(rootView.findViewById(R.id.detailBatteryRepair));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiFragmentWifiToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiFragmentWifiToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without attaching.
        View root = inflater.inflate(R.layout.wifi_fragment_wifi_tool, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiFragmentWifiToolBinding bind(View rootView) {
        // The layout's root must be a LinearLayout for this cast.
        return new WifiFragmentWifiToolBinding((LinearLayout) rootView);
    }
}
