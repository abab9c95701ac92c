/*
 * Shows a battery tool screen with three tabs (info, cold, repair), each pairing a clickable frame
 * at the top with a detail panel below. switchInfoMode, switchColdMode and switchRepairMode each
 * pass the matching pair to switchTopView and switchBottomView and set a matching background, so
 * the top tabs, the shown panel and the background change together. A BatteryReceiver registered
 * in onViewCreated and unregistered in onDestroyView feeds BatteryInfo values into the detail
 * panels and into mPower. The action button in each panel starts an activity for a result through
 * ActivityLauncher, and only the optimize screen gets an extra, the current mPower.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import battery.BatteryReceiver;

import cn.solroto.wifi.databinding.WifiFragmentWifiTool002Binding;

import click.ViewClicks;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.relation.together2.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import launcher.ActivityLauncher;

import app.events.SwitchRunnable;

public final class WiFiToolFragment002 extends BindingFragment<WifiFragmentWifiTool002Binding> {

  /**
   * Its register and unregister calls sit in onViewCreated and onDestroyView, so it follows the
   * view's lifetime rather than the fragment's.
   */
  private final BatteryReceiver batteryReceiver = new BatteryReceiver();
  /**
   * Last battery level received, sent as the "power" extra to the optimize screen; it stays 100 if
   * that button is clicked before the first update arrives.
   */
  private int mPower = 100;

  /**
   * Enables every direct child of the frame that is the same object as view and disables the
   * children of the other two frames. The frames keep their own enabled state, and a view matching
   * none of the three disables all children. Objects.equals falls back to reference identity here.
   */
  private void switchTopView(View view) {
    for (FrameLayout parent : Arrays
      .asList(getBinding().batteryInfo, getBinding().batteryCold, getBinding().batteryRepair)) {

      for (Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext();) {
        View child = iterator.next();
        child.setEnabled(Objects.equals(parent, view));
      }
    }
  }

  /**
   * GONE rather than INVISIBLE, so the hidden panels take no layout space.
   */
  private void switchBottomView(View view) {
    for (ConstraintLayout it : Arrays
      .asList(getBinding().detailBatteryInfo.getRoot(),
         getBinding().detailBatteryCold.getRoot(),
         getBinding().detailBatteryRepair.getRoot())) {
      it.setVisibility(Objects.equals(view, it) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Each mode switch updates tabs, panel and background together; changing one without the others
   * would leave the screen out of step.
   */
  private void switchInfoMode() {
    switchTopView(getBinding().batteryInfo);
    switchBottomView(getBinding().detailBatteryInfo.getRoot());
    getBinding().bgContent.setBackgroundResource(R.drawable.bg_battery_info);
  }

  private void switchColdMode() {
    switchTopView(getBinding().batteryCold);
    switchBottomView(getBinding().detailBatteryCold.getRoot());
    getBinding().bgContent.setBackgroundResource(R.drawable.bg_battery_cold);
  }

  private void switchRepairMode() {
    switchTopView(getBinding().batteryRepair);
    switchBottomView(getBinding().detailBatteryRepair.getRoot());
    getBinding().bgContent.setBackgroundResource(R.drawable.bg_battery_repair);
  }

  @Override
  public void initImmersionBar(ImmersionBar barInit) {
    // With no bar object nothing is styled.
    if (barInit == null) {
      return;
    }
    barInit.statusBarDarkFont(false, 0.2F);
    BarParams barParams = barInit.getBarParams();
    // A colour of 0 is fully transparent, and with fitsSystemWindows(false) the content draws
    // under both bars.
    barParams.statusBarColor = 0;
    barParams.navigationBarColor = 0;
    barInit.fitsSystemWindows(false);
    // Called last so it applies the settings made above.
    barInit.init();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the registration made in onViewCreated.
    batteryReceiver.unregister(requireContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Matched by the unregister in onDestroyView, so each created view has one registration.
    batteryReceiver.register(requireContext(), new BatteryInfoUpdater());

    ViewClicks.setOnClick(getBinding().batteryInfo, new InfoModeClickListener());
    ViewClicks.setOnClick(getBinding().batteryCold, new ColdModeClickListener());
    ViewClicks.setOnClick(getBinding().batteryRepair, new RepairModeClickListener());
    ViewClicks.setOnClick(getBinding().detailBatteryInfo.tvOptimize, new OptimizeClickListener());
    ViewClicks.setOnClick(getBinding().detailBatteryCold.tvColdNow, new ColdNowClickListener());
    ViewClicks.setOnClick(getBinding().detailBatteryRepair.tvRepairNow,
                     new RepairNowClickListener());
    // Runs after the click wiring so the screen opens on the info tab.
    switchInfoMode();
  }

  /**
   * A Kotlin Lambda of arity 1, so ViewClicks can call it as a one-argument function; the clicked
   * view is ignored.
   */
  private final class InfoModeClickListener extends Lambda implements Function1 {

    InfoModeClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      switchInfoMode();
      return Unit.INSTANCE;
    }
  }

  private final class ColdModeClickListener extends Lambda implements Function1 {

    ColdModeClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      switchColdMode();
      return Unit.INSTANCE;
    }
  }

  private final class RepairModeClickListener extends Lambda implements Function1 {

    RepairModeClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      switchRepairMode();
      return Unit.INSTANCE;
    }
  }

  private final class BatteryInfoUpdater extends Lambda implements Function1 {

    BatteryInfoUpdater() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      // The cast expects a BatteryInfo; any other value throws ClassCastException.
      BatteryReceiver.BatteryInfo batteryInfo = (BatteryReceiver.BatteryInfo) value;
      mPower = batteryInfo.level;
      getBinding().detailBatteryInfo.tvPowerValue.setText(batteryInfo.level + "%");
      // View.post runs the runnable later on the UI thread, after the current message, using the
      // same batteryInfo.
      getBinding().detailBatteryInfo.bgBattery
        .post(new SwitchRunnable(WiFiToolFragment002.this, batteryInfo, 1));
      // Estimate of ten minutes per percent: level 75 gives 750 minutes, shown as 12小时30分钟 (12
      // hours 30 minutes).
      int timeMin = batteryInfo.level * 10;
      getBinding().detailBatteryInfo.tvTimeValue
        .setText((timeMin / 60) + "小时" + (timeMin % 60) + "分钟");
      getBinding().detailBatteryCold.tvTempValue.setText(batteryInfo.temperature + "℃");
      return Unit.INSTANCE;
    }
  }

  /**
   * Opens BatteryOptActivity for a result handled by OptimizeHideAction002.
   */
  private final class OptimizeClickListener extends Lambda implements Function1 {

    OptimizeClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      OptimizeHideAction002 callback = new OptimizeHideAction002(WiFiToolFragment002.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment002.this),
                                 BatteryOptActivity.class);
      // Passes the level at click time, for example 100 if no update has come yet.
      intent.putExtras(BundleKt.bundleOf(new Pair<>("power", mPower)));
      ActivityLauncher.startForResult(WiFiToolFragment002.this, intent, callback);
      return Unit.INSTANCE;
    }
  }

  private final class ColdNowClickListener extends Lambda implements Function1 {

    ColdNowClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      ColdResultAction002 callback = new ColdResultAction002(WiFiToolFragment002.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment002.this),
                                 BatteryColdActivity.class);
      // An empty bundle, so the cold screen gets no extras.
      intent.putExtras(BundleKt.bundleOf());
      ActivityLauncher.startForResult(WiFiToolFragment002.this, intent, callback);
      return Unit.INSTANCE;
    }
  }

  private final class RepairNowClickListener extends Lambda implements Function1 {

    RepairNowClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      RepairResultAction002 callback = new RepairResultAction002(WiFiToolFragment002.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment002.this),
                                 BatteryRepairActivity.class);
      // Also empty; the repair screen gets no extras.
      intent.putExtras(BundleKt.bundleOf());
      ActivityLauncher.startForResult(WiFiToolFragment002.this, intent, callback);
      return Unit.INSTANCE;
    }
  }
}
