/*
 * Click action that ignores the clicked layout and switches Wi-Fi on through the shared
 * WifiManager.
 */
package cn.solroto.wifi.v2.ui.scan

import android.widget.LinearLayout
import connector.WifiConnector

object EnableWifi : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        WifiConnector.wifiManager.isWifiEnabled = true
    }
}
