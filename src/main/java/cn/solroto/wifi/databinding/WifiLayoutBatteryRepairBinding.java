/*
 * Binds the repair panel: inflate builds wifi_layout_battery_repair and passes its root to bind,
 * whose constructor finds the repair-now and result texts once.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.relation.together2.R;

/** View binding for {@code wifi_layout_battery_repair}: the battery tool's repair panel. */
public final class WifiLayoutBatteryRepairBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvRepairNow;
    public final TextView tvRepairResult;

    private WifiLayoutBatteryRepairBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        tvRepairNow = rootView.findViewById(R.id.tvRepairNow);
        tvRepairResult = rootView.findViewById(R.id.tvRepairResult);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiLayoutBatteryRepairBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static WifiLayoutBatteryRepairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_layout_battery_repair, parent, false);
        if (attachToParent) {
            // The view is added only after it was inflated with attach false; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiLayoutBatteryRepairBinding bind(View rootView) {
        return new WifiLayoutBatteryRepairBinding((ConstraintLayout) rootView);
    }
}
