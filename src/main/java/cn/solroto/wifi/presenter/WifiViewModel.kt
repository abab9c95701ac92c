/*
 * Handles a tapped Wi-Fi scan entry and a few related checks. connect and openDetailInfo both read
 * the SSID of the current connection the same way, then compare it with the entry's SSID. In
 * connect, the connected network opens WifiDetailActivity. Otherwise it connects directly, or uses
 * a saved configuration or a password kept in the "wifi" MMKV store, and falls back to a password
 * dialog. commonConnect wraps WifiConnectManager.connect in a loading indicator and runs the
 * fallback only when the result is false. portalWifi starts a network check whose answer comes
 * back through the static openPortalPage.
 */
package cn.solroto.wifi.presenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import cn.solroto.wifi.ui.WifiDetailActivity

import com.relation.together2.R
import com.tencent.mmkv.MMKV

import connector.WifiConnector as WifiConnectManager
import app.ui.listener.WifiConnector
import model.WifiDataItem
import app.events.CallbackRouter
import app.events.NetworkCheckTask

class WifiViewModel : ViewModel() {

  /**
   * Keyed by SSID. connect reads the values as remembered passwords.
   */
  private val mmkv: MMKV = MMKV.mmkvWithID("wifi")

  fun connect(
    context: Context,
    itemData: WifiDataItem
  ) {

    var connectedSsid: String? = ""

    // The SSID is read only when the active network reports connected; otherwise it stays "", so a
    // scan entry with an empty SSID also counts as connected.
    val networkInfo =
      (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo

    val connectionInfo = if (networkInfo != null && networkInfo.isConnected)
      (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
    else null

    connectedSsid = if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.ssid)) connectionInfo.ssid else ""

    // The current SSID is reported wrapped in quotes
    connectedSsid = (connectedSsid ?: "").replace("\"", "")

    // With no scan result the tap does nothing at all.
    val scanResult = itemData.scanResult ?: return
    val ssid = scanResult.SSID

    if (ssid == connectedSsid) {

      context.startActivity(Intent(context, WifiDetailActivity::class.java))

    } else {

      // Open networks go straight to commonConnect with its default password.
      if (itemData.security == "NONE") {

        commonConnect(context, itemData)

      } else {

        val password = mmkv.decodeString(ssid)
        when {

          // A saved configuration wins even when a password is stored, and it is tried with an
          // empty password.
          WifiConnectManager.isSaved(ssid) -> {

            commonConnect(context, itemData, "") {

              WifiConnector(context, itemData).showConnectDialog(itemData)

            }

          }

          // A missing or blank stored password means the user is asked at once.
          password == null || password.isBlank() -> {

            WifiConnector(context, itemData).showConnectDialog(itemData)

          }

          else -> {

            // A stored password is tried first, and the dialog appears only if that attempt fails.
            commonConnect(context, itemData, password) {

              WifiConnector(context, itemData).showConnectDialog(itemData)

            }

          }

        }

      }

    }


  }

  fun isLocationPermissionEnabled(context: Context): Boolean {

    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

  }

  fun isLocationEnabled(context: Context): Boolean {

    var isLocationEnabled = false

    // From API 28 the LocationManager flag is used. Older versions read LOCATION_MODE, which
    // defaults to OFF, so any other mode counts as enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

      val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

      isLocationEnabled = locationManager.isLocationEnabled

    } else {

      val mode: Int = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)

      isLocationEnabled = mode != Settings.Secure.LOCATION_MODE_OFF

    }

    return isLocationEnabled

  }

  fun commonConnect(context: Context, wifiDataItem: WifiDataItem, password: String = "123456", callback: (() -> Unit)? = null) {

    val connector = WifiConnector(context, wifiDataItem)
    connector.showLoading {}

    // The callback runs only on failure, before the loading indicator is dismissed; the dismiss
    // happens for both results.
    WifiConnectManager.connect(wifiDataItem.scanResult ?: return, password) {
      if (!it) callback?.invoke()
      connector.dismissLoading()
    }

  }

  fun openDetailInfo(context: Context, itemData: WifiDataItem) {

    var connectedSsid: String? = ""

    val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo

    val connectionInfo = if (networkInfo != null && networkInfo.isConnected)
      (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
    else null

    connectedSsid = if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.ssid)) connectionInfo.ssid else ""

    // The current SSID is reported wrapped in quotes
    connectedSsid = (connectedSsid ?: "").replace("\"", "")

    // A null scan result never equals the SSID, so it takes the else branch.
    if (itemData.scanResult?.SSID.equals(connectedSsid, ignoreCase = false)) {

      context.startActivity(Intent(context, WifiDetailActivity::class.java))

    } else {

      // Other networks pass the chosen entry as "wifi_data"; the connected network opens the
      // screen with no extra.
      context.startActivity(Intent(context, WifiDetailActivity::class.java).apply {
        putExtra("wifi_data", itemData)
      })

    }

  }

  fun portalWifi(context: Context) {

    // The task answers through the static openPortalPage below, with this context.
    NetworkCheckTask(CallbackRouter(context, 0)).execute()

  }

  companion object {

    /** The check's answer: a browser opens only behind a captive portal, so the user can sign in. */
    @JvmStatic
    fun openPortalPage(context: Context, isPortal: Boolean) {

      if (isPortal) {

        val intent = Intent(Intent.ACTION_VIEW)
        // The sign-in address comes from a string resource.
        intent.data = Uri.parse(context.getString(R.string.portal_sign_in_url))
        context.startActivity(intent)

      }

    }

  }


}
