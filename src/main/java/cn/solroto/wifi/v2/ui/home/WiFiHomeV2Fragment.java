/*
 * Drives a Wi-Fi home screen: it embeds a WifiListFragment in the wifiList container, loads an ad
 * into adContainer from a posted task, and shows the current connection's status and name.
 * updateNetworkState re-reads the connection on every onResume and on every NetworkState event.
 * The event subscription is registered at the end of onViewCreated and removed in onDestroyView,
 * so it only spans the view's lifetime. The status bar font shade comes from a boolean resource.
 */
package cn.solroto.wifi.v2.ui.home;

import app.events.NetworkMonitor;

import android.content.Context;
import android.content.res.Resources;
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

import kotlin.text.StringsKt;

import ads.AdLoader;

import netstate.NetworkState;

import monitor.Subscribe;

public final class WiFiHomeV2Fragment extends BindingFragment<WifiFragmentWifiHomeV2Binding> {

    /**
     * Exits silently without a view or a context, because the binding and the system service
     * lookups need them.
     */
    private final void updateNetworkState() {
        if (getView() == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        switch (NetworkUtils.getNetworkState(context)) {
            case MOBILE:
                // Mobile data shows fixed literal labels rather than string resources.
                getBinding().tvConnectStatus.setText("已连接");
                getBinding().tvConnectName.setText("移动网络");
                break;
            case WIFI: {
                getBinding().tvConnectStatus.setText(getString(R.string.net_state008));
                // Stays empty unless the active network reports connected and WifiManager returns
                // a non-empty SSID; an empty name later falls back to the WiFi label.
                String wifiName = "";
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeInfo = connectivityManager == null ? null :
                        connectivityManager.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isConnected()) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
                    if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                        wifiName = wifiInfo.getSSID();
                    }
                }
                String displayName = wifiName == null ? "" : wifiName;
                // Android reports a UTF-8 SSID wrapped in double quotes, so they are stripped: a
                // raw "\"Cafe\"" becomes Cafe.
                displayName = StringsKt.replace(displayName, "\"", "", false);
                if (displayName.length() > 0) {
                    CharSequence unknownSsid = getText(R.string.unknownssid);
                    // Case-sensitive substring test: any name containing the unknownssid text is
                    // replaced by the generic WiFi label.
                    if (StringsKt.contains(displayName, unknownSsid, false)) {
                        displayName = "WiFi";
                    }
                } else {
                    displayName = "WiFi";
                }
                getBinding().tvConnectName.setText(displayName);
                break;
            }
            case NONE: {
                // The name is cleared so a previous network's name does not linger.
                getBinding().tvConnectStatus.setText("未连接到网络");
                getBinding().tvConnectName.setText("");
                break;
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        Resources res = getResources();
        if (res != null) {
            // A true resource value asks for dark status bar text; both bars are made transparent
            // and fitsSystemWindows(false) lets the layout draw behind them, all applied by
            // init().
            boolean darkMode = res.getBoolean(R.bool.status_bar_dark_home);
            if (immersionBar != null) {
                immersionBar.statusBarDarkFont(darkMode, 0.2F);
                immersionBar.getBarParams().statusBarColor = Color.TRANSPARENT;
                immersionBar.getBarParams().navigationBarColor = Color.TRANSPARENT;
                immersionBar.fitsSystemWindows(false);
                immersionBar.init();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so the fragment does not stay subscribed
        // after its view is destroyed.
        NetworkMonitor.Companion.getInstance().unregister(this);
    }

    @Subscribe
    public final void onNetWorkStateChange(final NetworkState networkState) {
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
        // replace leaves at most one list in the container per view creation;
        // commitAllowingStateLoss does not throw if state was already saved.
        getChildFragmentManager().beginTransaction().replace(R.id.wifiList, fragment)
                .commitAllowingStateLoss();
        // Posting defers the ad load until after the current layout pass; the context check skips
        // it if the fragment was detached meanwhile.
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
