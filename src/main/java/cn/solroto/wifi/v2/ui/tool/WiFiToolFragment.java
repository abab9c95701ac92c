/*
 * Battery tool screen with three tabs: info, cooling and repair. Each tab is a top FrameLayout
 * paired with a bottom detail layout. onViewCreated registers a battery receiver whose callback
 * fills the detail views and stores the latest level in mPower. It then wires tab taps to the
 * switch methods and the action buttons to activities started for a result. Each switch method
 * enables the leaf views of the chosen tab, disables those of the other two, and shows only the
 * matching detail layout. onDestroyView unregisters the receiver.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import battery.BatteryReceiver;
import app.events.SwitchRunnable;

import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;

import com.solroto.base.binding.BindingFragment;
import com.relation.together2.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import launcher.ActivityLauncher;
import kotlin.collections.ArraysKt;
import click.ViewClicks;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class WiFiToolFragment extends BindingFragment<WifiFragmentWifiToolBinding> {
    /**
     * One receiver per fragment. It is registered in onViewCreated and unregistered in
     * onDestroyView, so each view lifetime registers once.
     */
    private final BatteryReceiver batteryReceiver = new BatteryReceiver();
    /**
     * Last reported battery level in percent. It stays at 100 until the first battery callback and
     * is sent to BatteryOptActivity as the power extra.
     */
    private int mPower = 100;

    @Override
    public void initImmersionBar(com.gyf.immersionbar.ImmersionBar immersionBar) {
        // ImmersionBar may pass null, in which case no bar styling is applied.
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(this.requireContext().getResources().getBoolean(R.bool.status_bar_dark), 0.2F);
            com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
            // A color of 0 is fully transparent ARGB. Together with fitsSystemWindows(false), this
            // lets the layout draw behind both system bars.
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering after super uses requireContext, which still works here because the
        // fragment stays attached until onDetach.
        super.onDestroyView();
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        batteryReceiver.unregister(requireContext);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BatteryReceiver receiver = this.batteryReceiver;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Runs on every battery update and writes into three detail layouts, including ones that
        // are currently hidden, so switching tabs shows fresh values.
        final class OnBatteryChanged extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                BatteryReceiver.BatteryInfo info = (BatteryReceiver.BatteryInfo) o;
                Intrinsics.checkNotNullParameter(info, "it");
                // Stored so that a later tap on optimize sends the most recent level, not the
                // value from when the view was created.
                WiFiToolFragment.this.mPower = info.level;
                WiFiToolFragment.this.getBinding().detailBatteryInfo.tvPowerValue
                        .setText(info.level + "%");
                ImageView bgBattery = WiFiToolFragment.this.getBinding().detailBatteryInfo.bgBattery;
                WiFiToolFragment fragment = WiFiToolFragment.this;
                // Posting defers the SwitchRunnable, built with this fragment, the info and the
                // argument 1, to the view's message queue, so it runs on the main thread after the
                // current pass.
                bgBattery.post(new SwitchRunnable(fragment, info, 1));
                TextView tvTimeValue = WiFiToolFragment.this.getBinding().detailBatteryInfo.tvTimeValue;
                // remaining time estimated as ten minutes per percent of charge
                int minutes = info.level * 10;
                // Worked example: level 75 gives 750 minutes, and 750 / 60 = 12 and 750 % 60 = 30,
                // so the text reads 12 hours 30 minutes. A full battery shows 16 hours 40 minutes.
                tvTimeValue.setText(minutes / 60 + "小时" + minutes % 60 + "分钟");
                WiFiToolFragment.this.getBinding().detailBatteryCold.tvTempValue
                        .setText(info.temperature + "℃");
                return Unit.INSTANCE;
            }

            public OnBatteryChanged() {
                super(1);
            }
        }
        // The battery callback is registered before any click handler is set, so battery data can
        // arrive while the initial tab state is still being set up.
        receiver.register(context, new OnBatteryChanged());
        final class OnInfoClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((FrameLayout) o, "it");
                WiFiToolFragment.this.switchInfoMode();
                return Unit.INSTANCE;
            }

            public OnInfoClick() {
                super(1);
            }
        }
        // Each top FrameLayout switches the screen to its own tab. The cold and repair handlers
        // below follow the same pattern.
        ViewClicks.setOnClick(this.getBinding().batteryInfo, new OnInfoClick());
        final class OnColdClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((FrameLayout) o, "it");
                WiFiToolFragment.this.switchColdMode();
                return Unit.INSTANCE;
            }

            public OnColdClick() {
                super(1);
            }
        }
        ViewClicks.setOnClick(this.getBinding().batteryCold, new OnColdClick());
        final class OnRepairClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((FrameLayout) o, "it");
                WiFiToolFragment.this.switchRepairMode();
                return Unit.INSTANCE;
            }

            public OnRepairClick() {
                super(1);
            }
        }
        ViewClicks.setOnClick(this.getBinding().batteryRepair, new OnRepairClick());
        final class OnOptimizeClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                WiFiToolFragment fragment = WiFiToolFragment.this;
                // The single extra carries mPower under the key power; Arrays.copyOf only copies
                // the array before bundleOf turns the pairs into a Bundle.
                Pair[] extras = new Pair[1];
                Integer power = fragment.mPower;
                extras[0] = new Pair<>("power", power);
                OptimizeHideAction callback = new OptimizeHideAction(WiFiToolFragment.this);
                Intent intent = new Intent(ActivityLauncher.getActivity(fragment), BatteryOptActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 1)));
                // The launched activity's result is delivered to OptimizeHideAction, which holds
                // this fragment.
                ActivityLauncher.startForResult(fragment, intent, callback);
                return Unit.INSTANCE;
            }

            public OnOptimizeClick() {
                super(1);
            }
        }
        ViewClicks.setOnClick(this.getBinding().detailBatteryInfo.tvOptimize, new OnOptimizeClick());
        final class OnColdNowClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                WiFiToolFragment fragment = WiFiToolFragment.this;
                // No extras are sent to the cooling screen; its result goes to ColdResultAction.
                Pair[] extras = new Pair[0];
                ColdResultAction callback = new ColdResultAction(fragment);
                Intent intent = new Intent(ActivityLauncher.getActivity(fragment), BatteryColdActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
                ActivityLauncher.startForResult(fragment, intent, callback);
                return Unit.INSTANCE;
            }

            public OnColdNowClick() {
                super(1);
            }
        }
        ViewClicks.setOnClick(this.getBinding().detailBatteryCold.tvColdNow, new OnColdNowClick());
        final class OnRepairNowClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                WiFiToolFragment fragment = WiFiToolFragment.this;
                // Same launch pattern for the repair screen, with RepairResultAction receiving the
                // result.
                Pair[] extras = new Pair[0];
                RepairResultAction callback = new RepairResultAction(fragment);
                Intent intent = new Intent(ActivityLauncher.getActivity(fragment), BatteryRepairActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
                ActivityLauncher.startForResult(fragment, intent, callback);
                return Unit.INSTANCE;
            }

            public OnRepairNowClick() {
                super(1);
            }
        }
        ViewClicks.setOnClick(this.getBinding().detailBatteryRepair.tvRepairNow, new OnRepairNowClick());
        // The info tab is selected last, so each new view starts with info enabled and its details
        // shown.
        this.switchInfoMode();
    }

    /**
     * Tabs change only through these three methods, which update the top and bottom halves
     * together so they always match.
     */
    private final void switchInfoMode() {
        FrameLayout batteryInfo = this.getBinding().batteryInfo;
        Intrinsics.checkNotNullExpressionValue(batteryInfo, "binding.batteryInfo");
        this.switchTopView(batteryInfo);
        ConstraintLayout root = this.getBinding().detailBatteryInfo.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.detailBatteryInfo.root");
        this.switchBottomView(root);
    }

    private final void switchColdMode() {
        FrameLayout batteryCold = this.getBinding().batteryCold;
        Intrinsics.checkNotNullExpressionValue(batteryCold, "binding.batteryCold");
        this.switchTopView(batteryCold);
        ConstraintLayout root = this.getBinding().detailBatteryCold.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.detailBatteryCold.root");
        this.switchBottomView(root);
    }

    private final void switchRepairMode() {
        FrameLayout batteryRepair = this.getBinding().batteryRepair;
        Intrinsics.checkNotNullExpressionValue(batteryRepair, "binding.batteryRepair");
        this.switchTopView(batteryRepair);
        ConstraintLayout root = this.getBinding().detailBatteryRepair.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.detailBatteryRepair.root");
        this.switchBottomView(root);
    }

    private final void switchTopView(View view) {
        // The list is rebuilt from the binding on each call, so it always reflects the current
        // view rather than a cached one.
        List layouts = ArraysKt.asList(new FrameLayout[]{this.getBinding().batteryInfo, this.getBinding().batteryCold, this.getBinding().batteryRepair});
        Iterator iterator = layouts.iterator();

        while(iterator.hasNext()) {
            FrameLayout layout = (FrameLayout)iterator.next();
            Intrinsics.checkNotNullExpressionValue(layout, "parent");
            // Each of the three tabs is visited; only the one equal to the argument is enabled,
            // and an argument that is not one of them disables all three.
            this.switchTopViewEnable(layout, Intrinsics.areEqual(layout, view));
        }

    }

    // enables or disables every leaf view below the given one
    private final void switchTopViewEnable(View view, boolean enable) {
        // Recursion reaches only the leaves. A ViewGroup's own enabled flag is never changed, so
        // only its leaf views change state.
        if (view instanceof ViewGroup) {
            Iterator iterator = ViewGroupKt.getChildren((ViewGroup)view).iterator();

            while(iterator.hasNext()) {
                this.switchTopViewEnable((View)iterator.next(), enable);
            }
        } else {
            view.setEnabled(enable);
        }

    }

    /**
     * Exactly one detail layout is VISIBLE when the argument is one of the three; GONE removes the
     * others from layout.
     */
    private final void switchBottomView(View view) {
        List layouts = ArraysKt.asList(new ConstraintLayout[]{this.getBinding().detailBatteryInfo.getRoot(), this.getBinding().detailBatteryCold.getRoot(), this.getBinding().detailBatteryRepair.getRoot()});
        Iterator iterator = layouts.iterator();

        while(iterator.hasNext()) {
            ConstraintLayout layout = (ConstraintLayout)iterator.next();
            Intrinsics.checkNotNullExpressionValue(layout, "it");
            layout.setVisibility(Intrinsics.areEqual(view, layout) ? View.VISIBLE : View.GONE);
        }

    }
}
