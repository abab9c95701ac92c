/*
 * Drives a three-tile battery screen: tapping the info, cooling or repair tile enables that tile's
 * controls and shows its matching detail panel while hiding the other two. A BatteryReceiver is
 * registered in onViewCreated and unregistered in onDestroyView. Each battery update it delivers
 * refreshes the info and cooling panels and keeps mPower current. The panel buttons launch
 * BatteryOptActivity, BatteryColdActivity or BatteryRepairActivity through
 * ActivityLauncher.startForResult. Each launch passes an action object that updates its panel.
 * Tile styling branches on the module_type string resource.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import battery.BatteryReceiver;
import app.events.SwitchRunnable;

import click.ViewClicks;

import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.relation.together2.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.ActivityLauncher;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * WiFi工具
 */
public final class WiFiToolFragment004 extends BindingFragment<WifiFragmentWifiToolBinding> {
    /**
     * Tied to the view lifecycle: registered in onViewCreated and unregistered in onDestroyView.
     */
    private final BatteryReceiver batteryReceiver = new BatteryReceiver();
    /**
     * Last battery level received; stays 100 until the first update arrives, and is sent as the
     * "power" extra to BatteryOptActivity.
     */
    private int mPower = 100;

    /**
     * Selects tile v by comparing each frame to v by identity: the selected frame's children and
     * grandchildren are enabled, and those of other frames are disabled. If v is none of the
     * frames, every tile ends up disabled.
     */
    private final void switchTopView(View v) {
        FrameLayout[] frames = {
                getBinding().batteryInfo,
                getBinding().batteryCold,
                getBinding().batteryRepair,
        };
        // Order must match frames, because index pairs each frame with its border drawable.
        List<Integer> borders = Arrays.asList(
                R.drawable.border_2_10_4c5695ff,
                R.drawable.border_2_10_4cf45b5b,
                R.drawable.border_2_10_4cffd08c);
        int index = 0;
        for (FrameLayout frameLayout : frames) {
            // Only for module type app:wifi007 does btnWrapper take the border of the selected
            // frame; for example, selecting batteryCold at index 1 picks the second border.
            if (getString(R.string.module_type).contentEquals("app:wifi007")) {
                if (frameLayout == v) {
                    getBinding().btnWrapper.setBackgroundResource(borders.get(index));
                }
            }

            // Walks two levels only: direct children, plus the children of any child that is a
            // ViewGroup. Views deeper than that keep their enabled state.
            for (Iterator<View> iterator = ViewGroupKt.getChildren(frameLayout).iterator(); iterator.hasNext(); ) {
                View child = iterator.next();
                child.setEnabled(frameLayout == v);
                if (child instanceof ViewGroup) {
                    for (Iterator<View> grandChildIterator = ViewGroupKt.getChildren((ViewGroup) child).iterator(); grandChildIterator.hasNext(); ) {
                        View grandChild = grandChildIterator.next();
                        if (grandChild instanceof ImageView) {
                            // For app:wifi006, the selected tile's icons get a white tint with
                            // alpha 100 of 255. Icons on other tiles get a fully transparent tint,
                            // which leaves them unchanged.
                            if (getString(R.string.module_type).contentEquals("app:wifi006")) {
                                if (frameLayout == v) {
                                    ((ImageView) grandChild).setColorFilter(Color.argb(100, 255, 255, 255));
                                } else {
                                    ((ImageView) grandChild).setColorFilter(Color.argb(0, 255, 255, 255));
                                }
                            }
                            // For app:wifi007, icons on unselected tiles are removed from the
                            // layout instead of tinted.
                            if (getString(R.string.module_type).contentEquals("app:wifi007")) {
                                grandChild.setVisibility(frameLayout == v ? View.VISIBLE : View.GONE);
                            }
                        }
                        grandChild.setEnabled(frameLayout == v);
                    }
                }
            }
            // Incremented after each frame so that index stays aligned with the borders list.
            index++;
        }
    }

    /**
     * Shows only the detail panel identical to v and hides the rest; callers pass the root view of
     * a panel binding.
     */
    private void switchBottomView(View v) {
        ConstraintLayout[] panels = {
                getBinding().detailBatteryInfo.getRoot(),
                getBinding().detailBatteryCold.getRoot(),
                getBinding().detailBatteryRepair.getRoot(),
        };
        for (ConstraintLayout constraintLayout : panels) {
            constraintLayout.setVisibility(
                    v == constraintLayout ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each mode switch pairs a top tile with its detail panel, which keeps the two selections in
     * step.
     */
    private void switchInfoMode() {
        switchTopView(getBinding().batteryInfo);

        switchBottomView(getBinding().detailBatteryInfo.getRoot());
    }

    private void switchColdMode() {
        switchTopView(getBinding().batteryCold);

        switchBottomView(getBinding().detailBatteryCold.getRoot());
    }

    private void switchRepairMode() {
        switchTopView(getBinding().batteryRepair);

        switchBottomView(getBinding().detailBatteryRepair.getRoot());
    }

    /**
     * Does nothing when immersionBar is null. Otherwise it sets light status-bar text and
     * transparent status and navigation bars, lets content draw behind them, and applies the
     * settings with init.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            immersionBar.getBarParams().statusBarColor = 0;
            immersionBar.getBarParams().navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses requireContext, so it must run while the fragment is still attached to its context.
        batteryReceiver.unregister(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册广播
        batteryReceiver.register(requireContext(), new Function1<BatteryReceiver.BatteryInfo, Unit>() {
            @Override
            public Unit invoke(BatteryReceiver.BatteryInfo batteryInfo) {
                // Stored before the UI updates, so a later optimize tap sends the newest level.
                mPower = batteryInfo.level;
                //电量
                getBinding().detailBatteryInfo.tvPowerValue.setText(batteryInfo.level + "%");

                // Posting to bgBattery runs SwitchRunnable later on that view's message queue.
                // Afterwards, usage time is estimated as level times ten minutes: for example,
                // level 75 gives 750 minutes, shown as 12 hours 30 minutes through integer
                // division and remainder by 60. Temperature is shown as reported.
                getBinding().detailBatteryInfo.bgBattery.post(new SwitchRunnable(
                        WiFiToolFragment004.this, batteryInfo, 1));

                //使用时间

                getBinding().detailBatteryInfo.tvTimeValue.setText(
                        batteryInfo.level * 10 / 60 + "小时" + (batteryInfo.level * 10) % 60 + "分钟");

                //温度值

                getBinding().detailBatteryCold.tvTempValue.setText(batteryInfo.temperature + "℃");

                return Unit.INSTANCE;
            }
        });

        // Each tile click switches mode; the lambdas return Unit.INSTANCE because the callbacks
        // produce a Kotlin Unit.
        ViewClicks.setOnClick(getBinding().batteryInfo, frameLayout -> {
            switchInfoMode();
            return Unit.INSTANCE;
        });

        ViewClicks.setOnClick(getBinding().batteryCold, frameLayout -> {
            switchColdMode();
            return Unit.INSTANCE;
        });

        ViewClicks.setOnClick(getBinding().batteryRepair, frameLayout -> {
            switchRepairMode();
            return Unit.INSTANCE;
        });

        ViewClicks.setOnClick(getBinding().detailBatteryInfo.tvOptimize, textView -> {
            // Sends mPower as the "power" extra; OptimizeHideAction004 then hides the optimize
            // button.
            ActivityLauncher.startForResult(this,
                    new Intent(ActivityLauncher.getActivity(this), BatteryOptActivity.class)
                            .putExtras(BundleKt.bundleOf(new Pair<>("power", mPower)))
                    , new OptimizeHideAction004(this));
            return Unit.INSTANCE;
        });

        ViewClicks.setOnClick(getBinding().detailBatteryCold.tvColdNow, textView -> {
            // Launches cooling with an empty extras bundle; ColdResultAction004 then shows the
            // success text and hides tvColdNow.
            ActivityLauncher.startForResult(this,
                    new Intent(ActivityLauncher.getActivity(this), BatteryColdActivity.class)
                            .putExtras(BundleKt.bundleOf())
                    , new ColdResultAction004(this));
            return Unit.INSTANCE;
        });

        ViewClicks.setOnClick(getBinding().detailBatteryRepair.tvRepairNow, textView -> {
            // Launches repair with an empty extras bundle; RepairResultAction004 then shows the
            // success text and hides tvRepairNow.
            ActivityLauncher.startForResult(this,
                    new Intent(ActivityLauncher.getActivity(this), BatteryRepairActivity.class)
                            .putExtras(BundleKt.bundleOf())
                    , new RepairResultAction004(this));
            return Unit.INSTANCE;
        });

        // Starts in info mode, so on first display only the info panel is visible and only the
        // info tile is enabled.
        switchInfoMode();
    }
}
