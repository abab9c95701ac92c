/*
 * Acts as a single click listener that dispatches by kind code, usually to a static click handler
 * on one of many screens, passing the clicked view along. A few kinds act directly: 3 and 14
 * dismiss a dialog, 15 tells a result screen that cleaning finished, and 17 advances a floating
 * image viewer. Each branch casts target without checking, so target must be the type its kind
 * expects, and any kind not listed goes to the virus scan result fragment.
 */
package app.events;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.wechat.ResultCleanListener;

import cn.solroto.wifi.presenter.WifiListAdapter;
import cn.solroto.wifi.ui.SettingActivity;
import cn.solroto.wifi.ui.WifiDetailActivity;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatClean2ResultActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;

public final class ClickRouter implements View.OnClickListener
{
    public final int kind;
    public final Object target;


    public ClickRouter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.kind) {
            // Java matches case labels exactly whatever their position, so although default is
            // written before case 17, only kinds outside 0 to 17 reach it.
            case 0:
                WifiListAdapter.onOpenLocationClick((WifiListAdapter) this.target, v);
                break;
            case 1:
                SettingActivity.handleClick((SettingActivity)this.target, v);
                break;
            case 2:
                WifiDetailActivity.handleClick((WifiDetailActivity) this.target, v);
                break;
            case 3:
                Dialog ownerDialog = (Dialog) this.target;
                ownerDialog.dismiss();
                break;
            case 4:
                QQCleanFileActivity.handleClick((QQCleanFileActivity)this.target, v);
                break;
            case 5:
                WechatCleanFileActivity.handleClick((WechatCleanFileActivity)this.target, v);
                break;
            case 6:
                AccountDetectionFragment.handleClick((AccountDetectionFragment) this.target, v);
                break;
            case 7:
                AutomaticVirusActivity.handleClick((AutomaticVirusActivity)this.target, v);
                break;
            case 8:
                NewPlusCleanMainFragment.handleClick((NewPlusCleanMainFragment) this.target, v);
                break;
            case 9:
                ScanResultFragment.handleClick((ScanResultFragment) this.target, v);
                break;
            case 10:
                NewCleanFinishPlusActivity.handleClick((NewCleanFinishPlusActivity)this.target, v);
                break;
            case 11:
                CleanInstallPackageActivity.handleClick((CleanInstallPackageActivity) this.target, v);
                break;
            case 12:
                ImageActivity.handleClick((ImageActivity)this.target, v);
                break;
            case 13:
                QQImgFragment.handleClick((QQImgFragment) this.target, v);
                break;
            case 14:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                break;
            case 15:
                // The listener is read from the animation view at click time; with none set the
                // click does nothing, and otherwise it must be a ResultCleanListener whose owner
                // is the result screen.
                CleanedAnimView.OnCleanListener onCleanListener = ((CleanedAnimView) this.target).listener;
                if(onCleanListener!=null){
                    WechatClean2ResultActivity.onCleanFinished(((ResultCleanListener) onCleanListener).owner);
                }
                break;
            case 16:
                PayEnvironmentFragment.handleClick((PayEnvironmentFragment) this.target, v);
                break;
            default:
                VirusScanResultFragment.handleClick((VirusScanResultFragment) this.target, v);
                break;
            case 17:
                // Advance to the next image unless the last one is already shown
                FloatingImageDisplayService floatingImageDisplayService = (FloatingImageDisplayService)target;
                // With three images, indices run 0 to 2, so a click at index 2 returns with
                // nothing changed, while a click at index 1 moves to 2 and shows that image.
                if (floatingImageDisplayService.index == FloatingImageDisplayService.imageIds.length - 1) {
                    return;
                }
                floatingImageDisplayService.index += 1;
                // Checks again after the increment and undoes it if the index has passed the end,
                // which happens when it already exceeded the last index before the click.
                if (floatingImageDisplayService.index > FloatingImageDisplayService.imageIds.length - 1) {
                    floatingImageDisplayService.index -= 1;
                    return;
                }
                // The image ids, widths and heights are parallel static arrays read at the same
                // index, so all three must have the same length.
                floatingImageDisplayService.imageView.setImageResource(FloatingImageDisplayService.imageIds[floatingImageDisplayService.index]);
                ImageView imageView = floatingImageDisplayService.imageView;
                int[] widths = FloatingImageDisplayService.imageWidths;
                int index = floatingImageDisplayService.index;
                // Hands the new image's width and height for the current index to updateImage so
                // the view can resize to match it.
                floatingImageDisplayService.updateImage(imageView, widths[index], FloatingImageDisplayService.imageHeights[index]);
                break;
        }
    }
}
