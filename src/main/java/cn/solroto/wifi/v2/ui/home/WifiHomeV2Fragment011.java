/*
 * Shows the Wi-Fi home screen: a WifiListFragment in wifiList, an ad in adContainer loaded from a
 * posted task, and a header with connection status, network name and a tinted icon. Connectivity
 * is re-read on each onResume and on each NetworkState event from NetworkMonitor. The fragment
 * joins the monitor at the end of onViewCreated and leaves it in onDestroyView. Status bar text is
 * requested in the dark shade over transparent bars.
 */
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

import androidx.core.content.ContextCompat;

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

public final class WifiHomeV2Fragment011 extends BindingFragment<WifiFragmentWifiHomeV2Binding> {

    private final void updateNetworkState() {
        // Returns without effect until both view and context exist, since every branch writes to
        // the binding and the WIFI branch queries system services.
        if (getView() == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // MOBILE leaves the icon tint as it was; WIFI clears it and NONE sets it from a colour
        // resource.
        switch (NetworkUtils.getNetworkState(context)) {
            case MOBILE:
                getBinding().tvConnectStatus.setText("已连接");
                getBinding().tvConnectName.setText("移动网络");
                break;
            case WIFI: {
                getBinding().tvConnectStatus.setText(getString(R.string.net_state008));
                // Remains empty unless the active network is connected and a non-empty SSID is
                // reported.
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
                // The quotes Android puts around a UTF-8 SSID are stripped, so "\"Lab\"" becomes
                // Lab.
                displayName = StringsKt.replace(displayName, "\"", "", false);
                // Empty names and names containing the unknownssid text (case-sensitive match)
                // both collapse to the WiFi label.
                if (displayName.length() > 0) {
                    CharSequence unknownSsid = getText(R.string.unknownssid);
                    if (StringsKt.contains(displayName, unknownSsid, false)) {
                        displayName = "WiFi";
                    }
                } else {
                    displayName = "WiFi";
                }
                getBinding().tvConnectName.setText(displayName);
                // Clearing the tint list restores the drawable's own colours after a NONE state.
                getBinding().icWifi.setImageTintList(null);
                break;
            }
            case NONE: {
                // The name is blanked so the last network's name is not left showing.
                getBinding().tvConnectStatus.setText("未连接到网络");
                getBinding().tvConnectName.setText("");
                // The colour is resolved against context, so a theme or night variant of
                // wifi_icon_tint applies.
                getBinding().icWifi.setImageTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(context,
                                R.color.wifi_icon_tint)));
                break;
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // true requests dark status bar text; transparent bars with fitsSystemWindows(false)
            // let the content extend under them.
            immersionBar.statusBarDarkFont(true, 0.2F);
            immersionBar.getBarParams().statusBarColor = Color.TRANSPARENT;
            immersionBar.getBarParams().navigationBarColor = Color.TRANSPARENT;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription begun in onViewCreated so no events target a fragment without a
        // view.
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
        // Re-reads connectivity on every resume, including the first.
        updateNetworkState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WifiListFragment fragment = new WifiListFragment();
        // Because replace swaps out any fragment already in wifiList, each view creation leaves
        // one list; the commit tolerates saved state.
        getChildFragmentManager().beginTransaction().replace(R.id.wifiList, fragment)
                .commitAllowingStateLoss();
        // The ad load runs after the current layout pass and is skipped if the fragment has lost
        // its context by then.
        getBinding().adContainer.post(() -> {
            if (getContext() == null) {
                return;
            }
            FrameLayout container = getBinding().adContainer;
            AdLoader.load(container, R.string.ad_wifi_home);
        });
        // Registered last, after the child fragment and ad load have been queued.
        NetworkMonitor.Companion.getInstance().register(this);
    }
}
