/*
 * Drives the Wi-Fi list screen through three LiveData fields that the helper callbacks also write.
 * scanWifi first checks that Wi-Fi is enabled, that location is on and that fine-location
 * permission is granted. It then installs ScanResultsHandler as WifiConnector's scan callback and
 * starts a scan, and the results come back later through wifiList and wifiStatus. The public
 * connect picks a password source and may fall back to a password dialog. The private connect
 * posts CONNECTING and the SSID, and WifiConnector's callback later resets the status to DISPLAY.
 */
package cn.solroto.wifi.v2.ui.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.solroto.wifi.v2.ui.connect.InputPasswordDialogFragment
import com.solroto.base.vm.BaseViewModel
import connector.WifiConnector
import kotlinx.coroutines.launch
import store.WifiPasswordStore
import util.WifiUtils
import app.wifi.WifiItem
import app.wifi.WifiState

class WifiListViewModel : BaseViewModel() {

    /**
     * Each field is created lazily by its factory singleton. Writers use postValue, so the
     * handlers may update these fields from any thread.
     */
    val wifiStatus: MutableLiveData<WifiState> by lazy(WifiStatusFactory.INSTANCE)

    val wifiList: MutableLiveData<List<WifiItem>> by lazy(WifiListFactory.INSTANCE)

    val connectingWifi: MutableLiveData<String> by lazy(ConnectingWifiFactory.INSTANCE)

    /**
     * The dialog is titled with the SSID. On confirm it retries with the typed password and passes
     * SavePasswordAction's invoke as the result callback.
     */
    private fun inputPassword(scanResult: ScanResult, fragmentManager: FragmentManager) {
        val ssid = scanResult.SSID
        InputPasswordDialogFragment().apply {
            arguments = bundleOf("title" to ssid)
            onConfirmListener = { pwd ->
                connect(scanResult, pwd, SavePasswordAction(ssid, pwd)::invoke)
            }
            show(fragmentManager)
        }
    }

    fun connect(context: Context, scanResult: ScanResult, fragmentManager: FragmentManager) {
        // Tapping the network that is already connected does nothing.
        if (scanResult.SSID == WifiUtils.getCurrentSsid(context))
            return

        // A secured network known to WifiConnector is tried with an empty password first.
        // Otherwise a stored password is tried, and if none is stored the dialog opens at once.
        // Any failed attempt falls back to the dialog.
        if (WifiUtils.getSecurityType(scanResult) != "NONE") {
            // A missing entry and a null result both become an empty string, which the blank check
            // then treats as no stored password.
            val pwd = WifiPasswordStore.mmkv.value.decodeString(scanResult.SSID, "") ?: ""
            if (WifiConnector.isKnown(scanResult.SSID)) {
                connect(scanResult, "") { success ->
                    if (!success) inputPassword(scanResult, fragmentManager)
                }
            } else {
                if (pwd.isBlank()) {
                    inputPassword(scanResult, fragmentManager)
                } else {
                    connect(scanResult, pwd) { success ->
                        if (!success) inputPassword(scanResult, fragmentManager)
                    }
                }
            }
        } else {
            // An open network, whose security type is "NONE", connects with an empty password and
            // no follow-up callback.
            connect(scanResult, "")
        }
    }

    /**
     * With showScanning false the list refreshes quietly, without posting SCANNING.
     */
    fun scanWifi(context: Context, showScanning: Boolean) {
        viewModelScope.launch {
            val wifiManager = WifiConnector.wifiManager
            if (!wifiManager.isWifiEnabled) {
                wifiStatus.postValue(WifiState.UN_OPEN)
                return@launch
            }

            // From API 28 this reads LocationManager.isLocationEnabled. Older versions read
            // LOCATION_MODE and treat a missing value as off.
            val locationOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isLocationEnabled
            } else {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
            // the permission is only checked once location services are on
            val canAccessWifi = locationOn &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

            // Location being off and the permission being denied both give the same NO_PERMISSION
            // state.
            if (!canAccessWifi) {
                wifiStatus.postValue(WifiState.NO_PERMISSION)
                return@launch
            }

            if (showScanning) {
                wifiStatus.postValue(WifiState.SCANNING)
            }

            // The handler is installed again on every scan, and results arrive later and
            // asynchronously through it.
            WifiConnector.scanCallback = ScanResultsHandler(this@WifiListViewModel)
            wifiManager.startScan()
        }
    }

    /**
     * The callback is wrapped in ConnectResultCallback, so DISPLAY is posted before the caller's
     * callback runs.
     */
    private fun connect(scanResult: ScanResult, password: String, callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            wifiStatus.postValue(WifiState.CONNECTING)
            connectingWifi.postValue(scanResult.SSID)
            WifiConnector.connect(scanResult, password, ConnectResultCallback(this@WifiListViewModel, callback))
        }
    }
}
