/*
 * Runs the older Wi-Fi home screen in a fragment. onViewCreated finds the list, header and title
 * bar, builds the view model and adapter, attaches the click and scroll listeners, sets up the
 * news tabs and registers with NetworkMonitor. Each onResume and each network-state event calls
 * refresh, which shows the current network name, resets the list to one loading row and starts a
 * scan when Wi-Fi, location permission and location service all allow it. The scan callback passes
 * the results to showNetworks. viewModel, adapter, header and titleBar are set in onViewCreated
 * and must exist before any of these run, and the monitor registration lasts from onViewCreated to
 * onDestroyView.
 */
package cn.solroto.wifi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.NetworkMonitor;

import cn.solroto.wifi.presenter.WifiListAdapter;
import cn.solroto.wifi.presenter.WifiViewModel;
import cn.solroto.wifi.ui.SettingActivity;
import cn.solroto.wifi.ui.WifiDetailActivity;
import cn.spring.mad.bdnews.view.NewsTabView;

import com.relation.together2.R;

import connector.WifiConnector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import launcher.ActivityLauncher;

import listeners.DualViewClickListener;
import listeners.MultiCallbackListener;
import listeners.ViewClickListener;

import model.WifiDataItem;

import monitor.Subscribe;

import netstate.NetworkState;

import permission.PermissionRequester;

import util.WifiUtils;

/**
 * The older home screen: the current network, the older Wi-Fi list (loading prompt, rows, "show
 * more") and the news below it, under a title bar with the settings button.
 */
public final class WiFiHomeFragment extends Fragment {
    /** Rows shown before the "show more" row. */
    private static final int SHOWN_ROWS = 3;

    /**
     * Scoped to this fragment by ViewModelProvider(this). The adapter, refresh, the captive-portal
     * check and openLocation all use it.
     */
    private WifiViewModel viewModel;
    /**
     * Holds two lists, all rows and shown rows. refresh and showNetworks replace both and then
     * call notifyDataSetChanged, because nothing here reports finer-grained changes.
     */
    private WifiListAdapter adapter;
    /**
     * Its height is the scroll distance over which the title bar's background fades in.
     */
    private View header;
    /**
     * Starts with a transparent background, and onNewsScrollChanged raises the background's alpha
     * from 0 to 255.
     */
    private View titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wifi_fragment_wifi_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        // The adapter takes the view model so that its rows can use the same state this fragment
        // checks.
        adapter = new WifiListAdapter(viewModel);
        // The callback is a Kotlin function returning Unit, so from Java the lambda must return
        // Unit.INSTANCE.
        adapter.setOnLocationClick(() -> {
            openLocation();
            return Unit.INSTANCE;
        });
        RecyclerView list = view.findViewById(R.id.oldWifiList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        header = view.findViewById(R.id.homeHeader);
        titleBar = view.findViewById(R.id.homeTitleBar);
        // mutate() gives this view its own drawable state, so changing the alpha does not also
        // change other views that share the same background resource.
        titleBar.getBackground().mutate().setAlpha(0);
        view.findViewById(R.id.tvSetting).setOnClickListener(new ViewClickListener(this, 0));
        view.findViewById(R.id.tvWifiDetail).setOnClickListener(new DualViewClickListener(requireContext(), this, 0));
        ((NestedScrollView) view.findViewById(R.id.newsScroll)).setOnScrollChangeListener(new MultiCallbackListener(this, 0));
        ((NewsTabView) view.findViewById(R.id.homeNews)).setup(getChildFragmentManager());
        // Lets the @Subscribe method receive network states. It is paired with unregister in
        // onDestroyView, so events stop once the views are gone.
        NetworkMonitor.Companion.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back from settings, the details screen or the
        // permission prompt shows the current state.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkMonitor.Companion.getInstance().unregister(this);
    }

    /** A new connection: the list is refreshed, and on Wi-Fi the captive-portal check runs. */
    @Subscribe
    public void onNetWorkStateChange(NetworkState state) {
        // refresh calls requireView, which throws when there is no view, so an event that arrives
        // without a view is dropped.
        if (getView() == null) {
            return;
        }
        refresh();
        // Only a Wi-Fi connection starts the captive-portal check. Other states just refresh the
        // list.
        if (state == NetworkState.WIFI) {
            viewModel.portalWifi(requireActivity());
        }
    }

    /** Shows the current network and the loading row; scans when Wi-Fi and location allow it. */
    private void refresh() {
        Context context = requireContext();
        // The SSID decides the header text below. An empty value, or one starting with "<" such as
        // the platform's "<unknown ssid>" placeholder, shows the no-Wi-Fi text instead of the
        // name.
        String ssid = WifiUtils.getCurrentSsid(context);
        ((TextView) requireView().findViewById(R.id.tvCurrentWifi))
                .setText(TextUtils.isEmpty(ssid) || ssid.startsWith("<") ? getString(R.string.old_home_no_wifi) : getString(R.string.old_home_current, ssid));
        // A single loading row goes into both lists, collapsed. If the scan conditions below fail,
        // this method leaves that row in place.
        List<WifiDataItem> loading = new ArrayList<>();
        loading.add(new WifiDataItem(WifiListAdapter.TYPE_LOADING, null, 0, null));
        adapter.setAllList(loading);
        adapter.setWifiDataList(loading);
        adapter.setExpanded(false);
        adapter.notifyDataSetChanged();
        // All three checks must pass for a scan. If any is false, the list keeps its loading row
        // until a later refresh.
        if (WifiConnector.wifiManager.isWifiEnabled() && viewModel.isLocationPermissionEnabled(context)
                && viewModel.isLocationEnabled(context)) {
            // The callback is set before startScan, so it is in place when results arrive.
            WifiConnector.INSTANCE.setScanCallback(results -> {
                showNetworks(results);
                return Unit.INSTANCE;
            });
            WifiConnector.wifiManager.startScan();
        }
    }

    /** Networks with a name as Wi-Fi rows; beyond the first rows, a "show more" row. */
    private void showNetworks(List<ScanResult> results) {
        // Scan results can arrive after the view has been destroyed, and then the adapter is not
        // touched.
        if (getView() == null) {
            return;
        }
        List<WifiDataItem> rows = new ArrayList<>();
        for (ScanResult result : results) {
            // Networks with an empty SSID get no row.
            if (!TextUtils.isEmpty(result.SSID)) {
                rows.add(new WifiDataItem(WifiListAdapter.TYPE_WIFI, result,
                        WifiUtils.getSignalLevel(result), WifiUtils.getSecurityType(result)));
            }
        }
        // The all-rows list gets every named network, and the shown list gets at most SHOWN_ROWS
        // of them plus a "show more" row. For example, 5 named networks give 5 rows in the all
        // list and 4 in the shown list (3 networks and the more row). With 3 or fewer networks,
        // the shown list is the same list.
        adapter.setAllList(rows);
        if (rows.size() > SHOWN_ROWS) {
            // subList is a view backed by rows, so adding the more row to it directly would also
            // insert that row into rows. Copying it first keeps the all-rows list intact.
            List<WifiDataItem> shown = new ArrayList<>(rows.subList(0, SHOWN_ROWS));
            shown.add(new WifiDataItem(WifiListAdapter.TYPE_MORE, null, 0, null));
            adapter.setWifiDataList(shown);
        } else {
            adapter.setWifiDataList(rows);
        }
        adapter.notifyDataSetChanged();
    }

    /** The list's location button: location settings when it is off, else the permission prompt. */
    private void openLocation() {
        // A disabled location service is handled before the permission. When both are already
        // enabled, nothing happens.
        if (!viewModel.isLocationEnabled(requireContext())) {
            // Refreshes when the settings screen returns, whatever its result, because the user
            // may have turned location on there.
            ActivityLauncher.startForResult(this, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), result -> {
                refresh();
                return Unit.INSTANCE;
            });
        } else if (!viewModel.isLocationPermissionEnabled(requireContext())) {
            // Refreshes whether or not the permission was granted, and refresh rechecks it.
            new PermissionRequester(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> refresh());
        }
    }

    /** The title bar's settings button: opens settings. */
    public static void onSettingClick(WiFiHomeFragment fragment, View view) {
        // Starts settings from the fragment, using its context for the intent.
        fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
    }

    /** The header's details button: opens the current network's details. */
    public static void openWifiDetail(Context context, WiFiHomeFragment fragment, View view) {
        // Starts the details screen from the given context.
        context.startActivity(new Intent(context, WifiDetailActivity.class));
    }

    /** The page scrolled: the title bar's background shows as the header scrolls away. */
    public static void onNewsScrollChanged(WiFiHomeFragment fragment, NestedScrollView view,
            int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Divides the scroll offset by the header height, capped at 1. Max(1, …) avoids dividing
        // by zero before the header is laid out. For example, a 400 px header and scrollY 100 give
        // 0.25, and scrollY 600 gives 1.
        float shown = Math.min(1f, scrollY / (float) Math.max(1, fragment.header.getHeight()));
        // The cast truncates, so 0.25 becomes alpha 63 (0.25 × 255 = 63.75), and 1 becomes 255.
        fragment.titleBar.getBackground().setAlpha((int) (shown * 255));
    }
}
