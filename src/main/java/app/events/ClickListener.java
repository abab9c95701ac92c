/*
 * Routes a view click to one of eighteen actions, chosen by an integer kind, so a single
 * View.OnClickListener class serves many screens. The constructor stores an untyped target and the
 * kind. onClick later casts the target to the type that kind expects. It then either calls that
 * type's static handler with the clicked view or runs a short inline action. Only callers keep
 * each kind paired with the right target type, so a mismatched pair fails with a
 * ClassCastException at click time, not at construction.
 */
package app.events;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import confirm.ConfirmDialog;
import dialog.FinishDialog;

import cn.solroto.wifi.presenter.WifiListAdapter;
import cn.solroto.wifi.ui.SettingActivity;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

/**
 * 点击监听器类，按 kind 将点击分发到对应页面的处理逻辑。
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 16 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime type must match the type the chosen kind casts to.
     */
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WifiListAdapter.onOpenWifiClick((WifiListAdapter) this.target, view);
                break;
            case 1:
                SettingActivity.handleViewClick((SettingActivity) this.target, view);
                break;
            case 2:
                FinishDialog dialog = (FinishDialog) this.target;
                // Throws when the target is null, so a null dialog fails here rather than inside
                // dismiss.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                // The dialog is dismissed first and its host activity is finished next, so one
                // click closes both the dialog and the screen behind it.
                Activity activity = dialog.activity;
                activity.finish();
                break;
            case 3:
                AutomaticVirusActivity.handleViewClick((AutomaticVirusActivity) this.target, view);
                break;
            case 4:
                HomeDeviceInfoFragment.handleViewClick((HomeDeviceInfoFragment) this.target, view);
                break;
            case 5:
                NewPlusCleanMainFragment.handleViewClick((NewPlusCleanMainFragment) this.target, view);
                break;
            case 6:
                ScanResultFragment.handleViewClick((ScanResultFragment) this.target, view);
                break;
            case 7:
                NewCleanFinishPlusActivity.handleViewClick((NewCleanFinishPlusActivity) this.target, view);
                break;
            case 8:
                ImageActivity.handleViewClick((ImageActivity) this.target, view);
                break;
            case 9:
                PhoneCleanActivity.handleViewClick((PhoneCleanActivity) this.target, view);
                break;
            case 10:
                WXImgCameraFragment.handleViewClick((WXImgCameraFragment) this.target, view);
                break;
            case 11:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // dismissAllowingStateLoss lets the dismissal run even after the host has saved
                // its state, where a plain dismiss would throw. The listener runs only after the
                // dismissal.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialog.OnConfirmListener listener = confirmDialog.listener;
                // The confirm listener is optional. With none set, the click only closes the
                // dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case 12:
                NewCleanSecurityFinishPlusActivity.handleViewClick((NewCleanSecurityFinishPlusActivity) this.target, view);
                break;
            case 13:
                WiFiSecurityMeasureFragment.handleViewClick((WiFiSecurityMeasureFragment) this.target, view);
                break;
            case 14:
                WifiSecurityResultFragment.handleViewClick((WifiSecurityResultFragment) this.target, view);
                break;
            case 15:
                PermissionActivity.handleViewClick((PermissionActivity) this.target, view);
                break;
            case 16:
                NewVirusScanFragment.handleViewClick((NewVirusScanFragment) this.target, view);
                break;
            default:
                // Reached for kind 17 and for any other value outside 0 to 16. The target must
                // then be a PrivacySettingsActivity, and the click acts as a back press.
                PrivacySettingsActivity privacyActivity = (PrivacySettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.onBackPressed();
                break;
        }
    }
}
