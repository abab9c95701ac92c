/*
 * Click listener that routes a click to one of fifteen handlers, chosen by an integer type, using
 * one untyped target. Some cases pass the click to a static handler on the target's class. Others
 * act on the target directly: dismissing a dialog, handling back navigation, toggling a child
 * layout, or stepping a floating image backwards. The target is cast only when the click arrives.
 */
package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.solroto.wifi.WiFiHomeFragment;
import cn.solroto.wifi.presenter.WifiListAdapter;
import cn.solroto.wifi.ui.SettingActivity;
import cn.solroto.wifi.widget.CommonTitleLayout;

import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;

import dialogs.CommonDialogFragment;

import java.util.Objects;

/**
 * 根据类型把点击事件分发给对应的处理方法
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 13 are explicit. Any other value goes to the virus-scan result handler.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WiFiHomeFragment.onSettingClick((WiFiHomeFragment) target, view);
                break;
            case 1:
                WifiListAdapter.onShowMoreClick((WifiListAdapter) target, view);
                break;
            case 2:
                SettingActivity.onViewClicked((SettingActivity) target, view);
                break;
            case 3:
                ((Dialog) target).dismiss();
                break;
            case 4:
                // finishOnBack takes priority. The back listener runs only when the layout does
                // not finish, and only if one is set.
                CommonTitleLayout layout = (CommonTitleLayout) target;
                if (layout.finishOnBack) {
                    ((Activity) layout.context).finish();
                }else if (layout.onBackListener != null) {
                    layout.onBackListener.onBack();
                }
                break;
            case 5:
                BatteryInfoFragment.onViewClicked((BatteryInfoFragment) target, view);
                break;
            case 6:
                CleanMainFragment.onDialogButtonClick((AlertDialog) target, view);
                break;
            case 7:
                SpeedUpResultAdapter.GroupViewHolder holder = (SpeedUpResultAdapter.GroupViewHolder) target;
                // Only GONE becomes VISIBLE. Both VISIBLE and INVISIBLE become GONE.
                holder.childLayout.setVisibility(holder.childLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case 8:
                NewCleanFinishPlusActivity.onViewClicked((NewCleanFinishPlusActivity) target, view);
                break;
            case 9:
                CleanMusicManageActivity.onViewClicked((CleanMusicManageActivity) target, view);
                break;
            case 10:
                ImageActivity.onViewClicked((ImageActivity) target, view);
                break;
            case 11:
                ((CommonDialogFragment) target).dismissAllowingStateLoss();
                break;
            case 12:
                // Does nothing but throw NullPointerException when target is null.
                Objects.requireNonNull((CleanedAnimView) target);
                break;
            case 13:
                FloatingImageDisplayService service = (FloatingImageDisplayService) target;
                // Steps back one image. From index 2 it shows entry 1. From index 0 it would reach
                // -1, so it is reset to 0 and the image stays the same.
                service.index--;
                if (service.index < 0) {
                    service.index = 0;
                } else {
                    // 改变图片资源
                    service.imageView.setImageResource(FloatingImageDisplayService.imageIds[service.index]);
                    // The width and height come from arrays that are indexed in step with
                    // imageIds.
                    service.updateImage(service.imageView, FloatingImageDisplayService.imageWidths[service.index], FloatingImageDisplayService.imageHeights[service.index]);
                }
                break;
            default:
                // Reached by every type not matched above.
                VirusScanResultFragment.onViewClicked((VirusScanResultFragment)target, view);
                break;
        }
    }
}
