/*
 * Routes a view click to one of several screen handlers, chosen by an integer code that is fixed
 * at construction together with the object that handles it. The owner is stored as a plain Object
 * and cast only when the click arrives. A code paired with the wrong owner type therefore fails
 * with a ClassCastException at click time, not when the listener is built. Codes 0 to 12 each call
 * a fixed static handler or dismiss a dialog; every other code treats the owner as an Activity and
 * goes back.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.solroto.wifi.ui.WifiDetailActivity;

import com.solroto.base.stateful.StatefulFragment;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import dialog.InfoDialogFragment;

public final class AltClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have their own case, and anything else,
     * including negatives, falls to the default.
     */
    public final int kind;
    /**
     * Receiver of the click; its runtime type must match the type that the branch for kind casts
     * it to.
     */
    public final Object owner;

    public AltClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WifiDetailActivity.handleClick((WifiDetailActivity) this.owner, view);
                break;
            case 1:
                StatefulFragment.handleClick((StatefulFragment) this.owner, view);
                break;
            case 2:
                WechatCleanAudActivity.handleClick((WechatCleanAudActivity) this.owner, view);
                break;
            case 3:
                AccDesktopCleanFinishActivity.handleAltClick((AccDesktopCleanFinishActivity) this.owner, view);
                break;
            case 4:
                SpeedUpResultActivity.handleAltClick((SpeedUpResultActivity) this.owner, view);
                break;
            case 5:
                HomeDeviceInfoFragment.handleAltClick((HomeDeviceInfoFragment) this.owner, view);
                break;
            case 6:
                PhoneCleanActivity.handleAltClick((PhoneCleanActivity) this.owner, view);
                break;
            case 7:
                SoftManageActivity.handleClick((SoftManageActivity) this.owner, view);
                break;
            case 8:
                // Here the owner is a Dialog, and the handler lives on the adapter class rather
                // than on the owner's own type.
                CleanExpandAdapter.handleClick((Dialog) this.owner, view);
                break;
            case 9:
                // Code 9 ignores the clicked view and only dismisses the dialog fragment.
                InfoDialogFragment infoDialog = (InfoDialogFragment) this.owner;
                infoDialog.dismissAllowingStateLoss();
                break;
            case 10:
                CameraScanFragment.handleClick((CameraScanFragment) this.owner, view);
                break;
            case 11:
                WifiSecurityResultFragment.handleClick((WifiSecurityResultFragment) this.owner, view);
                break;
            case 12:
                PermissionActivity.handleAltClick((PermissionActivity) this.owner, view);
                break;
            default:
                Activity activity = (Activity) this.owner;
                // A null owner stops here with an exception before onBackPressed is reached.
                Intrinsics.checkNotNullParameter(activity, "$this_springToolbar");
                activity.onBackPressed();
                break;
        }
    }
}
