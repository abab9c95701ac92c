package cn.solroto.wifi.v2.ui.home;

import app.events.NetworkMonitor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.solroto.wifi.databinding.WifiFragmentWifiHomeV2Binding;
import cn.solroto.wifi.v2.ui.scan.WifiListFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.relation.together2.R;

import netutil.NetworkUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import ads.AdLoader;

import netstate.NetworkState;

import monitor.Subscribe;

/**
 * Same screen as WiFiHomeV2Fragment, but it also tints the Wi-Fi icon: #3C4348 when offline and
 * untinted on Wi-Fi. The status bar flag here is fixed rather than read from a resource.
 */
public final class WiFiHomeV2Fragment005 extends BindingFragment<WifiFragmentWifiHomeV2Binding> {

    /**
     * Returns quietly without a view or context. It runs on every resume and every network event.
     */
    private final void updateNetworkState() {
        if (getView() == null) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        // 0: Wi-Fi, 1: mobile data, 2: no network
        switch (NetworkUtils.getNetworkState(ctx).ordinal()) {
            // The icon tint is not touched on mobile data, so it keeps the tint from the last
            // Wi-Fi or offline state.
            case 1:
                getBinding().tvConnectStatus.setText("已连接");
                getBinding().tvConnectName.setText("移动网络");
                break;
            case 0: {
                getBinding().tvConnectStatus.setText(getString(R.string.net_state008));
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                Pattern compile = Pattern.compile("[^A-Z0-9]");
                String wifiName = "";
                ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeInfo = connManager == null ? null :
                        connManager.getActiveNetworkInfo();
                // The SSID is read only when the active network reports connected. Otherwise it
                // falls back to "WiFi".
                if (activeInfo != null && activeInfo.isConnected()) {
                    WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);
                    WifiInfo wi = wifiManager == null ? null : wifiManager.getConnectionInfo();
                    if (wi != null && !TextUtils.isEmpty(wi.getSSID())) {
                        wifiName = wi.getSSID();
                    }
                }
                String wf = wifiName == null ? "" : wifiName;
                // Strips the quotes Android puts around UTF-8 SSIDs: "\"Home\"" becomes "Home".
                wf = StringsKt.replace(wf, "\"", "", false);
                if ((wf.length() > 0)) {
                    CharSequence unknowssid = getText(R.string.unknownssid);
                    // A hidden SSID is reported as a placeholder. It becomes "WiFi" only if
                    // R.string.unknownssid holds that text.
                    if (StringsKt.contains(wf, unknowssid, false)) {
                        wf = "WiFi";
                    }
                } else {
                    wf = "WiFi";
                }
                getBinding().tvConnectName.setText(wf);
                // A null tint clears the offline tint, so the icon shows its own colours again.
                getBinding().icWifi.setImageTintList(null);
                break;
            }
            case 2: {
                getBinding().tvConnectStatus.setText("未连接到网络");
                getBinding().tvConnectName.setText("");
                getBinding().icWifi.setImageTintList(
                        ColorStateList.valueOf(Color.parseColor("#3C4348")));
                break;
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2F);
            immersionBar.getBarParams().statusBarColor = 0;
            immersionBar.getBarParams().navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onViewCreated, so registration lasts only as long as the view.
        NetworkMonitor.Companion.getInstance().unregister(this);
    }

    @Subscribe
    public final void onNetWorkStateChange(final NetworkState networkState) {
        // Events may arrive after the view is destroyed.
        if (getView() == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        updateNetworkState();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNetworkState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WifiListFragment fragment = new WifiListFragment();
        // replace keeps a recreated view from holding two lists. commitAllowingStateLoss avoids
        // the exception commit throws once state is saved.
        getChildFragmentManager().beginTransaction().replace(R.id.wifiList, fragment)
                .commitAllowingStateLoss();
        // Runs later, when the fragment may be detached; hence the context check.
        getBinding().adContainer.post(() -> {
            if (getContext() == null) {
                return;
            }
            FrameLayout container = getBinding().adContainer;
            AdLoader.load(container, R.string.ad_wifi_home);
        });
        NetworkMonitor.Companion.getInstance().register(this);
    }
}
