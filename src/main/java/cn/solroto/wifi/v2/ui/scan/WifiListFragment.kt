/*
 * Shows one of five Wi-Fi panels (off, missing location permission, scanning, list, connecting) as
 * the view model's wifiStatus changes, and passes the view model's Wi-Fi list to
 * WifiListAdapterV2. A scan that requests the scanning panel starts on view creation and on the
 * refresh button. Quiet scans run on resume and on each network event received after the fragment
 * registers with NetworkMonitor in onViewCreated; it unregisters in onDestroyView. Tapping the off
 * panel turns Wi-Fi on. Tapping the permission panel opens location settings or requests fine
 * location permission.
 */
package cn.solroto.wifi.v2.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import launcher.ActivityLauncher
import cn.solroto.wifi.databinding.WifiLayoutWifiListBinding
import com.bumptech.glide.Glide
import com.solroto.base.vm.VMFragment
import com.relation.together2.R
import click.setOnPreventReentrantClickListener
import app.events.NetworkMonitor
import netstate.NetworkState
import monitor.Subscribe
import permission.PermissionRequester
import util.AnimationUtils
import app.wifi.ActionDispatcher
import app.wifi.WifiState

class WifiListFragment : VMFragment<WifiListViewModel, WifiLayoutWifiListBinding>() {

    /**
     * Lazy, so viewModel and arguments are read only on first use; defaultShowSize is 3 when there
     * are no arguments or the key is missing.
     */
    private val wifiAdapter by lazy {
        WifiListAdapterV2(
            pageInterface = this@WifiListFragment,
            wifiListViewModel = viewModel,
            defaultShowSize = arguments?.getInt("defaultShowSize", 3) ?: 3,
        )
    }

    private fun switchByWifiStatus(status: WifiState) {
        when (status) {
            WifiState.UN_OPEN -> switchWifiStatusView(binding.wifiUnOpen.root)
            WifiState.NO_PERMISSION -> switchWifiStatusView(binding.wifiNoPermission.root)
            WifiState.SCANNING -> switchWifiStatusView(binding.wifiScan.root)
            WifiState.DISPLAY -> switchWifiStatusView(binding.wifiDisplay)
            WifiState.CONNECTING -> switchWifiStatusView(binding.wifiConnecting.root)
        }
    }

    /**
     * Optional host callback, run before each scan started by the refresh button.
     */
    var onRefreshClick: (() -> Unit)? = null
    var onExpandClick: (() -> Unit)? = null

    private fun switchWifiStatusView(view: View) {
        val allView = listOf(
            binding.wifiUnOpen.root,
            binding.wifiNoPermission.root,
            binding.wifiScan.root,
            binding.wifiDisplay,
            binding.wifiConnecting.root,
        )
        // Panels are compared by reference, so exactly the passed view stays visible and the
        // others become GONE.
        allView.forEach { it.visibility = if (it == view) View.VISIBLE else View.GONE }
    }

    override fun initViewModel() {
        observe(viewModel.wifiStatus) { switchByWifiStatus(it) }
        observe(viewModel.wifiList) { wifiAdapter.setWifiList(it) }
        observe(viewModel.connectingWifi) {
            // The SSID is appended directly to the fixed prefix, with no separator.
            binding.wifiConnecting.tvWifiSsid.text = "正在连接${it}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NetworkMonitor.Companion!!.getInstance().unregister(this)
    }

    @Subscribe
    fun onNetWorkStateChange(state: NetworkState) {
        // Events can arrive after the view is destroyed or the fragment is detached; these guards
        // stop requireContext and the view model call in that state.
        if (view == null) return
        if (context == null) return
        // Background triggers (network change, resume) scan with showScanning false. Only view
        // creation and the refresh button pass true.
        viewModel.scanWifi(requireContext(), showScanning = false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.scanWifi(requireContext(), showScanning = false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 正在连接中
        AnimationUtils.getInstance().startAnimation(binding.wifiConnecting.ivProgress03, 2 * 1000)

        // 扫描WIFI中
        Glide.with(this)
            .asGif()
            .load(R.drawable.ic_wifi_big_new_animation)
            .into(binding.wifiScan.wifiAnimation)

        binding.wifiDisplay.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = wifiAdapter
        }
        // 去打开WiFi
        binding.wifiUnOpen.root.setOnPreventReentrantClickListener(EnableWifi)

        // 去开启位置权限
        binding.wifiNoPermission.root.setOnPreventReentrantClickListener {
            val context = requireContext()
            // LocationManager.isLocationEnabled exists from API 28; older releases read the secure
            // LOCATION_MODE setting, where 0 means location is off.
            val locationEnabled = if (Build.VERSION.SDK_INT >= 28) {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
            } else {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0) != 0
            }
            // When location is on and the permission is already granted, the tap does nothing.
            if (!locationEnabled) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // When the user returns from settings, the result goes to a WifiScanAction bound
                // to this fragment.
                ActivityLauncher.startForResult(this, intent, WifiScanAction(this)::invoke)
            } else if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRequester(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(ActionDispatcher(this, 0))
            }
        }
        //  扫描
        binding.tvRefresh.setOnPreventReentrantClickListener {
            onRefreshClick?.invoke()
            viewModel.scanWifi(requireContext(), showScanning = true)
        }
        // Registration lets onNetWorkStateChange receive network states; onDestroyView undoes it,
        // so the subscription lasts as long as the view.
        NetworkMonitor.Companion!!.getInstance().register(this)
        // The first scan shows the scanning panel while it runs.
        viewModel.scanWifi(requireContext(), showScanning = true)
    }
}
