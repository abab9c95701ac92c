/*
 * Fragment for a settings-style page. onViewCreated wires up five clickable rows, fills in the app
 * version, and loads an ad into its container. Two rows open WifiSpeedActivity and
 * WifiDetectionActivity through ActivityLauncher, with an empty extras bundle. Three rows open
 * PrivacyWebViewActivity with a title and a URL taken from string resources. initImmersionBar
 * makes both system bars transparent and sets how dark the status-bar text is from its own
 * resource.
 */
package cn.solroto.wifi.v2.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import cn.solroto.wifi.databinding.WifiFragmentWifiMineBinding;
import cn.solroto.wifi.v2.ui.inspection.WifiDetectionActivity;
import cn.solroto.wifi.v2.ui.inspection.WifiSpeedActivity;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.widget.SettingItem;
import com.relation.together2.R;
import com.xiaofan.privacy.ui.PrivacyWebViewActivity;

import ads.AdLoader;

import kotlin.Pair;
import kotlin.Unit;

import click.ViewClicks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import launcher.ActivityLauncher;

import util.WifiUtils;

public final class WifiMineFragment extends BindingFragment<WifiFragmentWifiMineBinding> {

    @Override
    public void initImmersionBar(@Nullable ImmersionBar statusBar) {
        if (statusBar != null) {
            // This reads status_bar_dark_mine rather than the status_bar_dark flag that
            // WifiSpeedActivity uses, so this page's bar text is configured separately.
            // requireContext throws if the fragment is not attached.
            statusBar.statusBarDarkFont(this.requireContext().getResources().getBoolean(R.bool.status_bar_dark_mine), 0.2f);
            BarParams barParams = statusBar.getBarParams();
            // As in WifiSpeedActivity, both bars get the transparent colour 0, fitsSystemWindows
            // is turned off, and init is called last.
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            statusBar.fitsSystemWindows(false);
            statusBar.init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All listeners are attached here, after super.onViewCreated, so they are set again each
        // time the fragment's view is recreated.
        super.onViewCreated(view, savedInstanceState);
        // Each local class is a one-argument Kotlin lambda, and the clicked view passed to its
        // invoke is ignored.
        final class SpeedClick extends Lambda implements Function1 {
            public SpeedClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                WifiMineFragment fragment = WifiMineFragment.this;
                // With an empty Pair array, bundleOf builds an empty Bundle, so putExtras adds
                // nothing to the intent.
                Pair[] pairs = new Pair[0];
                // The intent's context comes from ActivityLauncher.getActivity, and the launch
                // also goes through ActivityLauncher, with null as its third argument.
                Intent intent = new Intent(ActivityLauncher.getActivity(fragment), WifiSpeedActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                ActivityLauncher.start(fragment, intent, null);
                return Unit.INSTANCE;
            }
        }
        // Uses the same launch path as SpeedClick but targets WifiDetectionActivity.
        final class DetectionClick extends Lambda implements Function1 {
            public DetectionClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                WifiMineFragment fragment = WifiMineFragment.this;
                Pair[] pairs = new Pair[0];
                Intent intent = new Intent(ActivityLauncher.getActivity(fragment), WifiDetectionActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                ActivityLauncher.start(fragment, intent, null);
                return Unit.INSTANCE;
            }
        }
        // Opens the page at the R.string.USER URL in PrivacyWebViewActivity, passing "title" and
        // "url" extras. PrivacyClick and FeedbackClick differ only in the URL resource and the
        // title.
        final class ServiceClick extends Lambda implements Function1 {
            public ServiceClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time of the click.
                Context context = WifiMineFragment.this.requireContext();
                String url = context.getString(R.string.USER);
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "\u7528\u6237\u534f\u8bae");
                intent.putExtra("url", url);
                // This activity is started directly from the fragment's context, not through
                // ActivityLauncher as the two in-app screens are.
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Opens the page at the R.string.PRIVACY URL with its own title.
        final class PrivacyClick extends Lambda implements Function1 {
            public PrivacyClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                Context context = WifiMineFragment.this.requireContext();
                String url = context.getString(R.string.PRIVACY);
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "\u9690\u79c1\u653f\u7b56");
                intent.putExtra("url", url);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Opens the page at the R.string.FEEDBACK URL with its own title.
        final class FeedbackClick extends Lambda implements Function1 {
            public FeedbackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                Context context = WifiMineFragment.this.requireContext();
                String url = context.getString(R.string.FEEDBACK);
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "\u7528\u6237\u53cd\u9988");
                intent.putExtra("url", url);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // tvSpeed and tvCheck lead to the two in-app screens, and the three items below lead to
        // web pages.
        ViewClicks.setOnClick(this.getBinding().tvSpeed, new SpeedClick());
        ViewClicks.setOnClick(this.getBinding().tvCheck, new DetectionClick());
        ViewClicks.setOnClick(this.getBinding().itemService, new ServiceClick());
        ViewClicks.setOnClick(this.getBinding().itemPrivacy, new PrivacyClick());
        ViewClicks.setOnClick(this.getBinding().itemFeedback, new FeedbackClick());
        SettingItem itemVersion = this.getBinding().itemVersion;
        // The version is looked up through the context held by WifiUtils.appContext, not the
        // fragment's own context.
        Context context = WifiUtils.appContext;
        String packageName = context.getPackageName();
        String versionName;
        try {
            // Flags of 0 request basic package info only. Any Throwable, such as
            // NameNotFoundException, falls back to an empty version string, so the row shows no
            // text instead of the page failing.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
            versionName = "";
        }

        // PackageInfo.versionName can be null when none is declared, and that null is passed
        // through unchanged.
        itemVersion.setRightText(versionName);
        FrameLayout adContainer = this.getBinding().adContainer;
        // The ad is loaded last, into adContainer, using the ad_wifi_setting string resource id.
        AdLoader.load(adContainer, R.string.ad_wifi_setting);
    }

}
