/*
 * Adapts a connection result into a view-model update: it posts DISPLAY status first, then
 * forwards the result to an optional caller callback.
 */
package cn.solroto.wifi.v2.ui.scan

import app.wifi.WifiState

class ConnectResultCallback(
    private val model: WifiListViewModel,
    private val callback: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        model.wifiStatus.postValue(WifiState.DISPLAY)
        callback?.invoke(success)
    }
}
