/*
 * Deletes WeChat child files for WechatCleanFileActivity after a confirm dialog. OK runs a
 * callback that shows loading, deletes on the IO scheduler through ChildFileDeleteEmitter, and
 * delivers completion on the main thread to FileDeleteObserver.
 */
package app.clean.wechat;

import android.app.Activity;
import android.app.AlertDialog;

import com.relation.together2.R;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dialogs.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mvp.BasePresenter;

public class FileCleanPresenter extends BasePresenter {

    /**
     * The activity argument is not stored; deleteFiles uses the inherited view, which must be a
     * WechatCleanFileActivity for its casts to succeed.
     */
    public FileCleanPresenter(RxAppCompatActivity context) {
    }

    /**
     * Asks before deleting the files; on yes the screen shows it is busy while they are
     * deleted in the background, then takes them off its list. No keeps them.
     */
    public void deleteFiles(List<CleanWxChildInfo> files) {
        Activity activity = (Activity) view;
        // The prompt carries the list size, e.g. 5 for five selected files.
        AlertDialog dialog = DialogHelper.confirm(activity, activity.getString(R.string.wechat_delete_ask, files.size()));
        DialogHelper.DialogCallback callback = () -> {
            ((WechatCleanFileActivity) view).showLoadingDialog();
            // FileDeleteObserver does not get the list, so the screen's deleteSuccess runs with no
            // arguments.
            Observable.create(new ChildFileDeleteEmitter(this, files))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FileDeleteObserver(this));
        };
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new ConfirmFileClickListener(this, dialog, callback));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelFileClickListener(this, dialog, callback));
    }
}
