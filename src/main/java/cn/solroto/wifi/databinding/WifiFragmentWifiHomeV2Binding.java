/*
 * Holds the views of the second home layout under a LinearLayout root: the connection status and
 * name texts, the Wi-Fi icon and the ad container. inflate builds the layout and bind wraps an
 * existing root.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_fragment_wifi_home_v2.xml} that the code uses. */
public final class WifiFragmentWifiHomeV2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvConnectStatus;
    public final TextView tvConnectName;
    public final ImageView icWifi;
    /**
     * adContainer is a FrameLayout, so content added to it stacks in one frame.
     */
    public final FrameLayout adContainer;

    /**
     * The four lookups run once. A field stays null when its ID is absent from the layout.
     */
    private WifiFragmentWifiHomeV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        tvConnectStatus = rootView.findViewById(R.id.tvConnectStatus);
        tvConnectName = rootView.findViewById(R.id.tvConnectName);
        icWifi = rootView.findViewById(R.id.icWifi);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiFragmentWifiHomeV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiFragmentWifiHomeV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent only on request.
        View root = inflater.inflate(R.layout.wifi_fragment_wifi_home_v2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would make this call throw, so callers pass a
            // parent whenever they ask for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiFragmentWifiHomeV2Binding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout.
        return new WifiFragmentWifiHomeV2Binding((LinearLayout) rootView);
    }
}
