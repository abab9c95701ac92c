/*
 * Binds the Wi-Fi list screen: the constructor finds the network RecyclerView, the refresh text
 * and four included sections, and wraps each section root in a small holder. State holds only a
 * root, Scan adds its animation image, and Connecting adds the name text and the spinner, each
 * found inside its own section.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_layout_wifi_list.xml} that the code uses: the list and its four state views. */
public final class WifiLayoutWifiListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final State wifiUnOpen;
    public final State wifiNoPermission;
    public final Scan wifiScan;
    public final RecyclerView wifiDisplay;
    public final Connecting wifiConnecting;
    public final TextView tvRefresh;

    /** A state view that is only shown and tapped. */
    public static final class State {
        public final LinearLayout root;

        State(LinearLayout root) {
            this.root = root;
        }
    }

    /** The scanning view with its animation. */
    public static final class Scan {
        public final LinearLayout root;
        public final ImageView wifiAnimation;

        Scan(LinearLayout root) {
            this.root = root;
            // Searched within the scan section only, so this id needs to be unique there, not in
            // the whole screen.
            wifiAnimation = root.findViewById(R.id.wifiAnimation);
        }
    }

    /** The connecting view: a spinner and the network's name. */
    public static final class Connecting {
        public final LinearLayout root;
        public final TextView tvWifiSsid;
        public final ImageView ivProgress03;

        Connecting(LinearLayout root) {
            this.root = root;
            tvWifiSsid = root.findViewById(R.id.tvWifiSsid);
            ivProgress03 = root.findViewById(R.id.ivProgress03);
        }
    }

    private WifiLayoutWifiListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById casts to LinearLayout through the holder constructor's parameter type, so
        // each section root must be a LinearLayout. State accepts a missing section as null, but
        // Scan and Connecting call findViewById on their root and throw NullPointerException if
        // wifiScan or wifiConnecting is absent.
        wifiUnOpen = new State(rootView.findViewById(R.id.wifiUnOpen));
        wifiNoPermission = new State(rootView.findViewById(R.id.wifiNoPermission));
        wifiScan = new Scan(rootView.findViewById(R.id.wifiScan));
        wifiDisplay = rootView.findViewById(R.id.wifiDisplay);
        wifiConnecting = new Connecting(rootView.findViewById(R.id.wifiConnecting));
        tvRefresh = rootView.findViewById(R.id.tvRefresh);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiLayoutWifiListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiLayoutWifiListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_layout_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiLayoutWifiListBinding bind(View rootView) {
        return new WifiLayoutWifiListBinding((LinearLayout) rootView);
    }
}
