/*
 * Shows details for one scanned network passed in through the intent, then plays a timed check
 * animation and reveals a score. onCreate fills the detail rows from the ScanResult, the device's
 * IPv4 address and a MAC lookup. It then calls startWifiInspect, which swaps the inspect group for
 * the result group after 4.5 seconds. The bar, toolbar and page style overrides match the
 * detection screen.
 */
package cn.solroto.wifi.v2.ui.inspection

import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.solroto.wifi.databinding.WifiActivityWifiInspectionBinding
import click.setOnPreventReentrantClickListener
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingActivity
import com.relation.together2.R
import deviceinfo.DeviceInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import style.PageStyle
import util.encryption
import util.signalLevel
import util.springToolbar
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale
import kotlin.random.Random

class WifiInspectionActivity : BindingActivity<WifiActivityWifiInspectionBinding>() {

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        val darkMode = resources?.getBoolean(R.bool.status_bar_dark) ?: return
        immersionBar?.apply {
            statusBarDarkFont(darkMode, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: if the caller omits "scanResult", the !! throws and the activity
        // fails in onCreate.
        val scanResult = intent.getParcelableExtra<ScanResult>("scanResult")!!
        binding.tvNameValue.text = scanResult.SSID
        // Levels 0 and 1 map to the first label, 2 and 3 to the second, and anything else,
        // including 4 or higher, to the third. For example, level 3 gives the middle label.
        binding.tvStrengthValue.text = when (signalLevel(scanResult)) {
            0,1 -> "弱"
            2,3 -> "中"
            else-> "强"
        }
        binding.tvEncryptValue.text = encryption(scanResult)
        // The upper bound of nextInt is exclusive, so the shown value ranges from 10 to 999 ms.
        binding.tvYanchiValue.text = "${Random.nextInt(10, 1000)}ms"
        binding.tvIpValue.text = getDottedDecimalIP()
        binding.tvMacValue.text = DeviceInfo().getMacAddress(this)
        startWifiInspect(scanResult)
    }

    private fun startWifiInspect(result: ScanResult) {
        lifecycleScope.launch {
            // The inspect group is shown and the result group hidden before the animation, so only
            // one of them is visible at a time.
            binding.groupInspect.visibility = View.VISIBLE
            binding.groupResult.visibility = View.GONE
            binding.tvTitle.text = result.SSID
            // Three passes of three 500 ms steps keep the inspect view up for 4.5 seconds.
            // lifecycleScope stops the coroutine if the activity is destroyed.
            repeat(3) {
                binding.tvInspect.text = "安全检测中."
                delay(500)
                binding.tvInspect.text = "安全检测中.."
                delay(500)
                binding.tvInspect.text = "安全检测中..."
                delay(500)
            }
            binding.groupInspect.visibility = View.GONE
            binding.groupResult.visibility = View.VISIBLE
            // The score ranges from 70 to 99 because the upper bound is excluded.
            binding.tvScore.text = "${Random.nextInt(70, 100)}"
        }
    }

    override fun createToolbar(): View? {
        return springToolbar {
            back.setOnPreventReentrantClickListener(InspectionBackClick(this@WifiInspectionActivity))
            back.setColorFilter(ContextCompat.getColor(baseContext, R.color.color_toolbar))
            title.text = "安全检测"
            title.setTextColor(ContextCompat.getColor(baseContext, R.color.color_toolbar))
        }
    }

    /**
     * 获取点分十进制形式的 IP 地址（例如：192.168.0.1）
     *
     * @return 点分十进制形式的 IP 地址的字符串
     */
    private fun getDottedDecimalIP(): String? {
        // res stays empty when no interface has a non-loopback IPv4 address or when enumeration
        // throws SocketException.
        var res = ""
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            //遍历所用的网络接口
            while (en.hasMoreElements()) {
                //得到每一个网络接口绑定的所有 ip
                val nif: NetworkInterface = en.nextElement()
                val ips = nif.inetAddresses
                //遍历每一个接口绑定的所有 ip
                while (ips.hasMoreElements()) {
                    val ip: InetAddress = ips.nextElement()
                    // Loopback addresses are skipped, so the local-only address is never reported.
                    if (!ip.isLoopbackAddress()) {
                        val adds = ip.hostAddress!!.uppercase(Locale.getDefault())
                        if(ip is Inet4Address) {//true为IPv4的地址
                            // Each match overwrites res, so with several IPv4 interfaces the last
                            // one enumerated wins. IPv6 addresses are never stored, so uppercasing
                            // leaves the stored digits and dots unchanged.
                            res = adds
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            // 获取失败时返回空字符串
        }
        // Callers get an empty string rather than null on failure, so the IP text view is simply
        // cleared.
        return res
    }

    override fun attachStyle(): PageStyle {
        return PageStyle
            .Immersive
    }

    companion object
}
