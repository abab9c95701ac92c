/*
 * Shows a timed Wi-Fi safety check screen. onCreate first sets up the optional news feed. It then
 * starts a coroutine that animates a status label for a fixed time and ends on a fixed result
 * message. The toolbar, immersive page style and transparent system bars come from BindingActivity
 * overrides.
 */
package cn.solroto.wifi.v2.ui.inspection

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.solroto.wifi.databinding.WifiActivityDetectionBinding
import click.setOnPreventReentrantClickListener
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingActivity
import com.relation.together2.R
import config.NewsConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import style.PageStyle
import units.dp
import util.springToolbar

class WifiDetectionActivity : BindingActivity<WifiActivityDetectionBinding>() {

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // If resources is null, the method returns before touching the bar, so no immersive setup
        // happens.
        val darkMode = resources?.getBoolean(R.bool.status_bar_dark) ?: return
        immersionBar?.apply {
            statusBarDarkFont(darkMode, 0.2f)
            // A color value of 0 is fully transparent ARGB, which lets page content draw behind
            // the status and navigation bars.
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }

    private fun initNews() {
        if (NewsConfig.isNewsEnabled()) {
            binding.newsView.setup(supportFragmentManager)
            // post defers the resize until after layout, when scrollView.height holds a measured
            // value rather than 0.
            binding.scrollView.post {
                // stretch the news list to fill the visible scroll area
                val layoutParams = binding.newsView.layoutParams
                layoutParams.height = binding.scrollView.height - 16.dp
                binding.newsView.layoutParams = layoutParams
            }
        } else {
            // With news disabled, the whole news container is hidden and setup is never called on
            // newsView.
            binding.newsLayout.isVisible = false
        }
    }

    private fun startDetection() {
        lifecycleScope.launch {
            // Three passes of three 500 ms steps take 4.5 seconds in all. lifecycleScope cancels
            // the loop if the activity is destroyed first.
            repeat(3) {
                binding.tvDetection.text = "安全检测中."
                delay(500)
                binding.tvDetection.text = "安全检测中.."
                delay(500)
                binding.tvDetection.text = "安全检测中..."
                delay(500)
            }
            // This text is set unconditionally once the loop ends.
            binding.tvDetection.text = "未检测到可疑设备\n当前网络状况较好"
        }
    }

    override fun createToolbar(): View? {
        return springToolbar {
            back.setColorFilter(ContextCompat.getColor(baseContext, R.color.color_toolbar))
            back.setOnPreventReentrantClickListener(DetectionBackClick(this@WifiDetectionActivity))
            title.text = "WiFi检测"
            title.setTextColor(ContextCompat.getColor(baseContext, R.color.color_toolbar))
        }
    }

    override fun attachStyle(): PageStyle {
        return PageStyle
            .Immersive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNews()
        startDetection()
    }
}
