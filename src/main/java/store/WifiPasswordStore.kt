package store

import com.tencent.mmkv.MMKV

/** Wi-Fi passwords that worked, kept under their SSID in the MMKV store "wifi". */
object WifiPasswordStore {
    @JvmField
    val mmkv: Lazy<MMKV> = lazy { MMKV.mmkvWithID("wifi") }
}
