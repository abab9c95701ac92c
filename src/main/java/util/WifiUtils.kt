package util

import android.app.Activity
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import app.ui.listener.AltClickDispatcher
import com.solroto.widget.databinding.SpringToolbarBinding

/** Wi-Fi helpers of the app's screens, and the application context they use. */
object WifiUtils {
    /** The application context, set when the app starts; Java reads it as a static field. */
    @JvmStatic
    lateinit var appContext: Context

    /** The SSID of the current Wi-Fi connection, without the quotes Android puts around it. */
    @JvmStatic
    fun getCurrentSsid(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo?.ssid?.removeSurrounding("\"")
    }

    /** "NONE" for an open network, else "WEP", "PSK" (WPA/WPA2/WPA3 personal) or "EAP". */
    @JvmStatic
    fun getSecurityType(result: ScanResult): String {
        val capabilities = result.capabilities ?: ""
        return when {
            "WEP" in capabilities -> "WEP"
            "PSK" in capabilities || "SAE" in capabilities -> "PSK"
            "EAP" in capabilities -> "EAP"
            else -> "NONE"
        }
    }

    /** The signal level from 0 (-100 dBm or weaker) to 4 (-55 dBm or stronger), as Android counts it. */
    @JvmStatic
    fun getSignalLevel(result: ScanResult): Int = ((result.level + 100) * 4 / 45).coerceIn(0, 4)

    /** [Activity.springToolbar] for Java callers. */
    @JvmStatic
    fun springToolbar(activity: Activity, block: SpringToolbarBinding.() -> Unit): View = activity.springToolbar(block)
}

/** The signal level of [result], 0 to 4. */
fun signalLevel(result: ScanResult): Int = WifiUtils.getSignalLevel(result)

/** The security of [result] as a person reads it. */
fun encryption(result: ScanResult): CharSequence = when (WifiUtils.getSecurityType(result)) {
    "NONE" -> "无加密"
    "PSK" -> "WPA/WPA2/WPA3"
    "EAP" -> "802.1x EAP"
    else -> "WEP"
}

/** The page toolbar for this screen, its back button closing it unless [block] sets another click. */
fun Activity.springToolbar(block: SpringToolbarBinding.() -> Unit): View {
    val toolbar = SpringToolbarBinding.inflate(layoutInflater)
    toolbar.back.setOnClickListener(AltClickDispatcher(this, 13))
    toolbar.block()
    return toolbar.root
}
