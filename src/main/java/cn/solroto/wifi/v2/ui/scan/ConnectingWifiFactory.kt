/*
 * Supplies a fresh, empty MutableLiveData of SSID strings each time it is invoked, for lazy
 * initialisation.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData

class ConnectingWifiFactory : () -> MutableLiveData<String> {

    override fun invoke(): MutableLiveData<String> = MutableLiveData()

    companion object {
        val INSTANCE = ConnectingWifiFactory()
    }
}
