/*
 * Holds the views of one item_wifi_new row, found by ID under a FrameLayout root. The row carries
 * three sub-layouts (Wi-Fi, loading and more) plus the views inside them, and the factory methods
 * below inflate or bind the layout.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code item_wifi_new.xml} that the code uses. */
public final class ItemWifiNewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View wifiLayout;
    public final View loadingLayout;
    public final View moreLayout;
    public final View openWifiLogo;
    public final View openBtn;
    public final View loading;
    public final View more;
    public final TextView openWifiText;
    public final TextView title;
    public final TextView subtitle;
    public final TextView connectBtn;
    public final ImageView icon;

    /**
     * Each lookup searches the root's view tree once at construction. An ID that the layout lacks
     * leaves its field null, because findViewById returns null.
     */
    private ItemWifiNewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        wifiLayout = rootView.findViewById(R.id.wifiLayout);
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
        moreLayout = rootView.findViewById(R.id.moreLayout);
        openWifiLogo = rootView.findViewById(R.id.openWifiLogo);
        openBtn = rootView.findViewById(R.id.openBtn);
        loading = rootView.findViewById(R.id.loading);
        more = rootView.findViewById(R.id.more);
        openWifiText = rootView.findViewById(R.id.openWifiText);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        connectBtn = rootView.findViewById(R.id.connectBtn);
        icon = rootView.findViewById(R.id.icon);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemWifiNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWifiNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent supplies only layout params, and then
        // adds the view to the parent only when asked.
        View root = inflater.inflate(R.layout.item_wifi_new, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWifiNewBinding bind(View rootView) {
        // The root of item_wifi_new must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemWifiNewBinding((FrameLayout) rootView);
    }
}
