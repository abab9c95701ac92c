/*
 * Binds the battery info panel: inflate creates wifi_layout_battery_info without attaching it, and
 * bind wraps its root. The constructor then fetches the power and time texts, the battery image,
 * the power background view and the optimize text into public fields that callers fill.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.relation.together2.R;

/** View binding for {@code wifi_layout_battery_info}: the battery tool's info panel. */
public final class WifiLayoutBatteryInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvPowerValue;
    public final TextView tvTimeValue;
    public final ImageView bgBattery;
    /**
     * Declared as a plain View, so the layout may use any view type for this background without a
     * cast failing.
     */
    public final View bgPower;
    public final TextView tvOptimize;

    private WifiLayoutBatteryInfoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        tvPowerValue = rootView.findViewById(R.id.tvPowerValue);
        tvTimeValue = rootView.findViewById(R.id.tvTimeValue);
        bgBattery = rootView.findViewById(R.id.bgBattery);
        bgPower = rootView.findViewById(R.id.bgPower);
        tvOptimize = rootView.findViewById(R.id.tvOptimize);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiLayoutBatteryInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiLayoutBatteryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_layout_battery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiLayoutBatteryInfoBinding bind(View rootView) {
        // Roots inflated elsewhere also come in through bind; the root must be a ConstraintLayout,
        // or this cast throws ClassCastException.
        return new WifiLayoutBatteryInfoBinding((ConstraintLayout) rootView);
    }
}
