/*
 * Holds the battery tool screen's views under a FrameLayout root that is also bgContent: three
 * FrameLayouts for info, cold and repair, plus a nested binding for each detail layout. The nested
 * bindings are built at construction, so one bind call wraps the whole tree.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.relation.together2.R;

/** View binding for {@code wifi_fragment_wifi_tool002}: the battery tool screen over a per-mode background. */
public final class WifiFragmentWifiTool002Binding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * bgContent is the root itself, so the background set on it covers the whole screen.
     */
    public final FrameLayout bgContent;
    public final FrameLayout batteryInfo;
    public final FrameLayout batteryCold;
    public final FrameLayout batteryRepair;
    /**
     * The nested bindings wrap included layouts. Their fields hold views inside those includes,
     * not copies of them.
     */
    public final WifiLayoutBatteryInfoBinding detailBatteryInfo;
    public final WifiLayoutBatteryColdBinding detailBatteryCold;
    public final WifiLayoutBatteryRepairBinding detailBatteryRepair;

    private WifiFragmentWifiTool002Binding(FrameLayout rootView) {
        this.rootView = rootView;
        // bgContent is assigned the root rather than found by ID.
        bgContent = rootView;
        batteryInfo = rootView.findViewById(R.id.batteryInfo);
        batteryCold = rootView.findViewById(R.id.batteryCold);
        batteryRepair = rootView.findViewById(R.id.batteryRepair);
        // Each nested bind takes the view with the given ID, so that view must be the root of the
        // matching included layout.
        detailBatteryInfo = WifiLayoutBatteryInfoBinding.bind(rootView.findViewById(R.id.detailBatteryInfo));
        detailBatteryCold = WifiLayoutBatteryColdBinding.bind(rootView.findViewById(R.id.detailBatteryCold));
        detailBatteryRepair = WifiLayoutBatteryRepairBinding.bind(rootView.findViewById(R.id.detailBatteryRepair));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WifiFragmentWifiTool002Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiFragmentWifiTool002Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent supplies layout params, and added only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wifi_fragment_wifi_tool002, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiFragmentWifiTool002Binding bind(View rootView) {
        // The cast throws ClassCastException unless the layout's root is a FrameLayout.
        return new WifiFragmentWifiTool002Binding((FrameLayout) rootView);
    }
}
