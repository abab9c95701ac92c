/*
 * Shows a battery tool screen with three tabs (info, cold, repair), each a clickable frame at the
 * top paired with a detail panel below. switchInfoMode, switchColdMode and switchRepairMode pass
 * the matching pair to switchTopView and switchBottomView; switchTopView also reaches into nested
 * groups, toggling the enabled state of grandchildren and the visibility of the first one. A
 * BatteryReceiver registered in onViewCreated and unregistered in onDestroyView feeds BatteryInfo
 * values into the detail panels and into mPower. The action button in each panel starts an
 * activity for a result through ActivityLauncher, and only the optimize screen gets the current
 * mPower as an extra.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import battery.BatteryReceiver;

import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;

import click.ViewClicks;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;

import app.events.SwitchRunnable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import launcher.ActivityLauncher;

public final class WiFiToolFragment003 extends BindingFragment<WifiFragmentWifiToolBinding> {

  /**
   * Registered in onViewCreated and unregistered in onDestroyView, so it follows the view's
   * lifetime.
   */
  private final BatteryReceiver batteryReceiver = new BatteryReceiver();
  /**
   * Last battery level received, sent as the "power" extra; it stays 100 if optimize is clicked
   * before the first update.
   */
  private int mPower = 100;

  /**
   * Walks the direct children of all three frames: children of the frame identical to view are
   * enabled, the rest disabled. A view matching no frame disables everything and hides every first
   * grandchild.
   */
  private void switchTopView(View view) {
    for (FrameLayout parent : Arrays
      .asList(getBinding().batteryInfo, getBinding().batteryCold, getBinding().batteryRepair)) {

      for (Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext();) {
        View child = iterator.next();
        child.setEnabled(Objects.equals(parent, view));

        // Only group children are walked one level deeper; plain views just get the enabled flag
        // above.
        if (child instanceof ViewGroup) {
          final ViewGroup childGroup = (ViewGroup) child;
          // For a group with grandchildren A and B, the selected tab leaves A visible and both
          // enabled, while other tabs leave A gone and both disabled.
          int i = 0;
          for (Iterator<View> subIterator = ViewGroupKt.getChildren(childGroup).iterator();
               subIterator.hasNext();) {
            View subChild = subIterator.next();
            // only the first child is shown for the selected tab and hidden for the others
            if (i == 0) {
              subChild.setVisibility(Objects.equals(parent, view) ? View.VISIBLE : View.GONE);
            }
            subChild.setEnabled(Objects.equals(parent, view));
            i++;
          }
        }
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
   * Switches tabs and panel together; the background is not changed here.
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
      // View.post runs the runnable later on the UI thread, after the current message, with this
      // batteryInfo.
      getBinding().detailBatteryInfo.bgBattery
        .post(new SwitchRunnable(WiFiToolFragment003.this, batteryInfo, 1));
      // Estimate of ten minutes per percent: level 42 gives 420 minutes, shown as 7小时0分钟 (7 hours
      // 0 minutes).
      int timeMin = batteryInfo.level * 10;
      getBinding().detailBatteryInfo.tvTimeValue
        .setText((timeMin / 60) + "小时" + (timeMin % 60) + "分钟");
      getBinding().detailBatteryCold.tvTempValue.setText(batteryInfo.temperature + "℃");
      return Unit.INSTANCE;
    }
  }

  /**
   * Opens BatteryOptActivity for a result handled by OptimizeHideAction003.
   */
  private final class OptimizeClickListener extends Lambda implements Function1 {

    OptimizeClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      OptimizeHideAction003 callback = new OptimizeHideAction003(WiFiToolFragment003.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment003.this),
                                 BatteryOptActivity.class);
      // Passes the level at click time, for example 100 if no update has come yet.
      intent.putExtras(BundleKt.bundleOf(new Pair<>("power", mPower)));
      ActivityLauncher.startForResult(WiFiToolFragment003.this, intent, callback);
      return Unit.INSTANCE;
    }
  }

  private final class ColdNowClickListener extends Lambda implements Function1 {

    ColdNowClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      ColdResultAction003 callback = new ColdResultAction003(WiFiToolFragment003.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment003.this),
                                 BatteryColdActivity.class);
      // An empty bundle, so the cold screen gets no extras.
      intent.putExtras(BundleKt.bundleOf());
      ActivityLauncher.startForResult(WiFiToolFragment003.this, intent, callback);
      return Unit.INSTANCE;
    }
  }

  private final class RepairNowClickListener extends Lambda implements Function1 {

    RepairNowClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object view) {
      RepairResultAction003 callback = new RepairResultAction003(WiFiToolFragment003.this);
      Intent intent = new Intent(ActivityLauncher.getActivity(WiFiToolFragment003.this),
                                 BatteryRepairActivity.class);
      // Also empty; the repair screen gets no extras.
      intent.putExtras(BundleKt.bundleOf());
      ActivityLauncher.startForResult(WiFiToolFragment003.this, intent, callback);
      return Unit.INSTANCE;
    }
  }
}
