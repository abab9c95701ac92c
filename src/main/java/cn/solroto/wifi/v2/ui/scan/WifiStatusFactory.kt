/*
 * Supplies a fresh, empty MutableLiveData for the screen's WifiState each time it is invoked, for
 * lazy initialisation.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData
import app.wifi.WifiState

class WifiStatusFactory : () -> MutableLiveData<WifiState> {

    override fun invoke(): MutableLiveData<WifiState> = MutableLiveData<WifiState>()

    companion object {
        val INSTANCE = WifiStatusFactory()
    }
}
