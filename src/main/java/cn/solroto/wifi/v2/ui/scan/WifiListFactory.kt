/*
 * Supplies a fresh, empty MutableLiveData for the scanned network list each time it is invoked,
 * for lazy initialisation.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData
import app.wifi.WifiItem

class WifiListFactory : () -> MutableLiveData<List<WifiItem>> {

    override fun invoke(): MutableLiveData<List<WifiItem>> = MutableLiveData()

    companion object {
        val INSTANCE = WifiListFactory()
    }
}
