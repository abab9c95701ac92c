package connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import util.WifiUtils.getCurrentSsid
import util.WifiUtils.getSecurityType

/**
 * The app's Wi-Fi engine over Android's WifiManager: hands each scan's results to [scanCallback],
 * tells saved networks, and joins a network with a password. [init] runs when the app starts.
 */
object WifiConnector {
    private const val CONNECT_TIMEOUT_MS = 15_000L

    /** Set by [init]; Java reads it as a static field. */
    lateinit var wifiManager: WifiManager

    /** Receives the results of each finished scan. */
    var scanCallback: ((List<ScanResult>) -> Unit)? = null

    /** The engine for Java callers that reach it as a companion. */
    @JvmField
    val Companion = this

    private lateinit var context: Context

    /** Takes the Wi-Fi service and listens for scan results. */
    fun init(context: Context) {
        this.context = context.applicationContext
        wifiManager = this.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        this.context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scanCallback?.invoke(wifiManager.scanResults)
            }
        }, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    /** Whether the device has a saved configuration for the network. */
    fun isKnown(ssid: String): Boolean = savedConfig(ssid) != null

    fun isSavedNetwork(ssid: String): Boolean = isKnown(ssid)

    fun isSaved(ssid: String): Boolean = isKnown(ssid)

    private fun savedConfig(ssid: String): WifiConfiguration? =
        wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"$ssid\"" }

    /**
     * Joins the network: with its saved configuration when [password] is empty and one exists,
     * else with [password]. Calls back once, true when the device is on it, false when the password
     * is refused, the configuration is not taken, or nothing is heard within 15 s.
     */
    fun connect(scanResult: ScanResult, password: String, callback: (Boolean) -> Unit) {
        val saved = savedConfig(scanResult.SSID)
        val netId = when {
            saved != null && password.isEmpty() -> saved.networkId
            saved != null -> wifiManager.updateNetwork(configOf(scanResult, password).apply { networkId = saved.networkId })
            else -> wifiManager.addNetwork(configOf(scanResult, password))
        }
        if (netId == -1) {
            callback(false)
            return
        }
        Attempt(scanResult.SSID, netId, saved == null, callback).start()
    }

    private fun configOf(scanResult: ScanResult, password: String) = WifiConfiguration().apply {
        SSID = "\"${scanResult.SSID}\""
        when (getSecurityType(scanResult)) {
            "NONE" -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            "WEP" -> {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wepKeys[0] = "\"$password\""
            }
            else -> preSharedKey = "\"$password\""
        }
    }

    /** One connection attempt: waits for the device to report it on the network or refused. */
    private class Attempt(
        val ssid: String,
        val netId: Int,
        val added: Boolean,
        val callback: (Boolean) -> Unit,
    ) : BroadcastReceiver(), Runnable {
        private val handler = Handler(Looper.getMainLooper())

        fun start() {
            val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            context.registerReceiver(this, filter)
            handler.postDelayed(this, CONNECT_TIMEOUT_MS)
            wifiManager.enableNetwork(netId, true)
        }

        override fun onReceive(context: Context, intent: Intent) {
            val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            if (info?.isConnected == true && getCurrentSsid(context) == ssid) {
                finish(true)
            } else if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                finish(false)
            }
        }

        /** Nothing heard in time. */
        override fun run() = finish(false)

        private fun finish(connected: Boolean) {
            context.unregisterReceiver(this)
            handler.removeCallbacks(this)
            if (!connected && added) {
                wifiManager.removeNetwork(netId)
            }
            callback(connected)
        }
    }
}
