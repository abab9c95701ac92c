/*
 * Turns a raw Wi-Fi scan into the list shown on screen. It wraps each result in a WifiItem,
 * removes duplicates, sorts the list, posts it to the view model and then sets the status back to
 * DISPLAY.
 */
package cn.solroto.wifi.v2.ui.scan

import android.net.wifi.ScanResult
import app.wifi.WifiItem
import app.wifi.WifiState

class ScanResultsHandler(private val model: WifiListViewModel) : (List<ScanResult>) -> Unit {
    override fun invoke(results: List<ScanResult>) {
        val list = results.map { WifiItem(it) }
            .filter {
                // Results whose SSID is null or blank are dropped before the distinct and sorted
                // steps, which use WifiItem's own equality and ordering.
                val ssid = it.scanResult.SSID
                ssid != null && !ssid.isBlank()
            }
            .distinct()
            .sorted()

        model.wifiList.postValue(list)
        model.wifiStatus.postValue(WifiState.DISPLAY)
    }
}
