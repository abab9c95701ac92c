/*
 * Shows the current Wi-Fi link speed on an immersive page. onCreate reads the speed from
 * WifiManager, writes it with a smaller unit suffix, and then sets up the news area. The news list
 * is sized only after the scroll view has been laid out, through a posted call. createToolbar
 * tints the shared toolbar and sends its back button through SpeedBackClick, and initImmersionBar
 * makes both system bars transparent.
 */
package cn.solroto.wifi.v2.ui.inspection;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.solroto.wifi.databinding.WifiActivitySpeedBinding;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingActivity;
import com.solroto.widget.databinding.SpringToolbarBinding;
import com.relation.together2.R;

import config.NewsConfig;

import kotlin.Unit;

import display.DisplayUtils;

import click.ViewClicks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import style.PageStyle;

import kotlin.text.StringsKt;

import util.WifiUtils;

public final class WifiSpeedActivity extends BindingActivity<WifiActivitySpeedBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvSpeedValue = getBinding().tvSpeedValue;
        // The value -1 means there is no reading. It is kept when the service or the connection
        // info is missing, when the SSID is null or empty, or when the lookup throws.
        int speed = -1;
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            if (connectionInfo != null) {
                String ssid = connectionInfo.getSSID();
                // The link speed is read only when the SSID is non-empty; otherwise speed stays at
                // -1.
                if (!(ssid == null || ssid.length() == 0)) {
                    speed = connectionInfo.getLinkSpeed();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any negative value is shown as 0. This covers the -1 kept by the failed paths above and
        // the unknown-speed value that getLinkSpeed can return.
        if (speed < 0) speed = 0;
        Spannable speedText = SpannableString.valueOf(speed + " Mb/S");
        // Example: a 72 Mbps link gives "72 Mb/S". The case-sensitive search finds the unit at
        // index 3, so end is 7 and the span covers exactly the four unit characters.
        int start = StringsKt.indexOf(speedText, "Mb/S", 0, false);
        int end = start + 4;
        // The unit is drawn at 60% of the size of the number's text.
        speedText.setSpan(new RelativeSizeSpan(0.6f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedValue.setText(speedText);
        initNews();
    }

    private void initNews() {
        if (NewsConfig.isNewsEnabled()) {
            this.getBinding().newsView.setup(getSupportFragmentManager());
            // The news list can only be sized once the scroll view has been laid out
            this.getBinding().scrollView.post(() -> adjustNewsLayout(this));
        } else {
            // With news disabled, the whole news area is removed from the layout and no resize is
            // posted.
            this.getBinding().newsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the news view to the scroll view's measured height minus a 16dp margin. For example, a
     * 1200px scroll view on a screen where 16dp is 48px gives a 1152px news view. It reads a
     * measured height, so it only gives a real size after layout, which is why initNews posts it.
     */
    private static final void adjustNewsLayout(WifiSpeedActivity activity) {
        ViewGroup.LayoutParams layoutParams = activity.getBinding().newsView.getLayoutParams();
        layoutParams.height = activity.getBinding().scrollView.getHeight() - DisplayUtils.dp2px(16);
        activity.getBinding().newsView.setLayoutParams(layoutParams);
    }

    @Override
    public PageStyle attachStyle() {
        return PageStyle.Immersive;
    }

    @Override
    public View createToolbar() {
        // The cast in invoke expects its argument to be the toolbar's SpringToolbarBinding. The
        // back icon and the title both take the color_toolbar colour, and a back click goes to
        // SpeedBackClick.
        final class ToolbarSetup extends Lambda implements Function1 {
            public ToolbarSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SpringToolbarBinding binding = (SpringToolbarBinding) o;
                binding.back.setColorFilter(ContextCompat.getColor(WifiSpeedActivity.this.getBaseContext(),
                        R.color.color_toolbar));
                ViewClicks.setOnClick(binding.back, new SpeedBackClick(WifiSpeedActivity.this));
                binding.title.setText("WiFi\u6d4b\u901f");
                binding.title.setTextColor(ContextCompat.getColor(WifiSpeedActivity.this.getBaseContext(),
                        R.color.color_toolbar));
                return Unit.INSTANCE;
            }
        }
        return WifiUtils.springToolbar(this, new ToolbarSetup());
    }

    @Override
    public void initImmersionBar(ImmersionBar statusBar) {
        Resources resources = this.getResources();
        // If either the resources or the ImmersionBar is null, the bars are left unchanged.
        if (resources != null) {
            boolean dark = resources.getBoolean(R.bool.status_bar_dark);
            if (statusBar != null) {
                // Whether the status-bar text is dark comes from the status_bar_dark resource, so
                // it can differ by configuration.
                statusBar.statusBarDarkFont(dark, 0.2f);
                BarParams barParams = statusBar.getBarParams();
                // A colour of 0 is fully transparent ARGB, and it is used for both bars.
                barParams.statusBarColor = 0;
                barParams.navigationBarColor = 0;
                // With fitsSystemWindows off, the layout is not padded for the bars. init comes
                // after all the settings so that they are applied together.
                statusBar.fitsSystemWindows(false);
                statusBar.init();
            }
        }
    }

}
