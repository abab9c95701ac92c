package cn.solroto.api.model

import android.os.Build
import android.os.Parcelable
import decoder.StringDecoder
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Bundles the device, OS, ad, app, market, location and risk sections into one Serializable
 * object; os and ad can be left out because every one of their fields has a default, while market,
 * location and risk may be null.
 */
data class HeaderBean(
    val device: Device,
    val os: Os = Os(),
    val ad: Ad = Ad(),
    val app: App,
    val market: Market?,
    val location: Location?,
    val risk: Risk?,
) : Serializable {

    /**
     * The identifier fields have no default and may be null. The hardware fields default to
     * android.os.Build values, read each time a Device is built without them.
     */
    data class Device(
        val imei: String?,
        val oaid: String?,
        val mac: String?,
        val android_id: String?,
        val device_id: String?,
        val bucket_id: String?,
        val brand: String = Build.BRAND,
        val manufacturer: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val board: String = Build.BOARD,
        val hardware: String = Build.HARDWARE,
        val fingerprint: String = Build.FINGERPRINT,
        val host: String = Build.HOST,
        val bdid: String?,
        val tkid: String? = null,
        val atid: String?,
    ) : Serializable

    /**
     * Each default here is evaluated again on every construction that omits the argument, so each
     * such Os runs the reflective lookup below.
     */
    data class Os(
        val build_id: String = Build.ID,
        // Calls a static method found by reflection and compares its result ignoring case;
        // a missing result or any failure counts as false.
        val huawei_os_type: String = if (runCatching {
                /**
                 * Class.forName throws when the class is absent; runCatching turns that failure
                 * into false through getOrDefault.
                 */
                Class.forName(StringDecoder.decode("")).let {
                    // The class object is passed as the receiver, which reflection ignores for a
                    // static method.
                    it.getMethod(StringDecoder.decode("")).invoke(it)?.let { result ->
                        StringDecoder.decode("").equals(result.toString(), true)
                    } ?: false
                }
            }.getOrDefault(false)) StringDecoder.decode("") else StringDecoder.decode(""),
        val release_version: String = Build.VERSION.RELEASE,
        val sdk_version_int: Int = Build.VERSION.SDK_INT,
        val core_version: String? = System.getProperty(StringDecoder.decode("")).orEmpty(),
        val version_incremental:String= Build.VERSION.INCREMENTAL
    ) : Serializable

    data class Ad(
        val mediation_type: Int = 1,
    ) : Serializable

    data class App(
        val id: String,
        val package_name: String,
        val version_name: String,
        val version_code: Int,
        val activation_time: String?,
        val install_time: String?,
    ) : Serializable

    data class Market(
        val channel_code: String?,
        val market_code: String?,
    ) : Serializable

    data class Risk(
        val level: Int?,
        val code: String?,
        val advice: String?,
        val score: Int?,
        val tags: String?,
    ) : Serializable
    @Parcelize
    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String?,
        val latitude: String?,
        val longitude: String?,
    ) : Parcelable, Serializable
}
