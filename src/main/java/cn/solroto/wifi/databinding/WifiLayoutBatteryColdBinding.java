/*
 * Binds the cooling panel layout: it inflates wifi_layout_battery_cold or wraps a root that is
 * already inflated, then looks up the temperature value, the cool-now text and the result text
 * once, so callers read the public fields instead of searching the view tree again.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.relation.together2.R;

/** View binding for {@code wifi_layout_battery_cold}: the battery tool's cooling panel. */
public final class WifiLayoutBatteryColdBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTempValue;
    public final TextView tvColdNow;
    public final TextView tvColdResult;

    private WifiLayoutBatteryColdBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each lookup runs once, here; an id that is absent from the layout leaves its field null
        // rather than failing.
        tvTempValue = rootView.findViewById(R.id.tvTempValue);
        tvColdNow = rootView.findViewById(R.id.tvColdNow);
        tvColdResult = rootView.findViewById(R.id.tvColdResult);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiLayoutBatteryColdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiLayoutBatteryColdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, then adds the view itself, so the
        // binding always wraps the layout's own root, not the parent; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.wifi_layout_battery_cold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiLayoutBatteryColdBinding bind(View rootView) {
        return new WifiLayoutBatteryColdBinding((ConstraintLayout) rootView);
    }
}
