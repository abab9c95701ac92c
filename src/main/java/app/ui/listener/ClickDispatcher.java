/*
 * Routes a view click to one of many screen handlers, picked by an integer code stored with the
 * object that receives it. The owner is kept as a plain Object and cast inside the chosen branch.
 * Pairing a code with the wrong owner type therefore surfaces as a ClassCastException only when
 * the view is clicked. Most codes forward the view to a static handler; codes 11 and 12 act on the
 * owner directly, and every code above 13 or below 0 lands in the permission-screen branch.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.solroto.wifi.ui.SettingActivity;

import com.solroto.base.stateful.StatefulActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.adapter.QuestionReportImgAdapter;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import dialog.ConfirmDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch; the defined cases run from 0 to 13.
     */
    public final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingActivity.handleClick((SettingActivity) this.owner, view);
                break;
            case 1:
                StatefulActivity.handleClick((StatefulActivity) this.owner, view);
                break;
            case 2:
                // Code 2 expects an AlertDialog as owner, which is handed to a static handler on a
                // different class.
                NotifyCleanGuideActivity.handleClick((AlertDialog) this.owner, view);
                break;
            case 3:
                AccDesktopCleanFinishActivity.handleClick((AccDesktopCleanFinishActivity) this.owner, view);
                break;
            case 4:
                BatteryOptimizeFragment.handleClick((BatteryOptimizeFragment) this.owner, view);
                break;
            case 5:
                SpeedUpResultActivity.handleClick((SpeedUpResultActivity) this.owner, view);
                break;
            case 6:
                HomeDeviceInfoFragment.handleClick((HomeDeviceInfoFragment) this.owner, view);
                break;
            case 7:
                ScanFragment.handleClick((ScanFragment) this.owner, view);
                break;
            case 8:
                PhoneCleanActivity.handleClick((PhoneCleanActivity) this.owner, view);
                break;
            case 9:
                PhoneSuperPowerActivity.handleClick((PhoneSuperPowerActivity) this.owner, view);
                break;
            case 10:
                QuestionReportImgAdapter.handleClick((QuestionReportImgAdapter) this.owner, view);
                break;
            case 11:
                ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) this.owner;
                // The dialog is closed before onConfirm runs, so the listener sees it already
                // dismissed; with a null listener the click only closes it.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialogFragment.Listener listener = confirmDialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case 12:
                SecurityHomeRecommendBarView barView = (SecurityHomeRecommendBarView) this.owner;
                Intrinsics.checkNotNullParameter(barView, "this$0");
                SecurityHomeRecommendBarView.Listener barListener = barView.listener;
                if (barListener != null) {
                    SecurityHomeFunctionGridView.Item item = barView.selectedItem;
                    // With no selected item the listener still fires, receiving null instead of
                    // the item's data; with no listener nothing happens.
                    barListener.onItemSelected(item == null ? null : item.data);
                }
                break;
            case 13:
                SoftCheckingFragment.handleClick((SoftCheckingFragment) this.owner, view);
                break;
            default:
                // This is the default rather than a numbered case, so any unmapped kind is cast to
                // PermissionActivity and throws if the owner is something else.
                PermissionActivity.handleClick((PermissionActivity) this.owner, view);
                break;
        }
    }
}
