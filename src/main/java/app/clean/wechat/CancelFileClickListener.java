package app.clean.wechat;

import android.app.AlertDialog;
import android.view.View;

import dialogs.DialogHelper;

/**
 * Dismisses the dialog before cancelling, so the callback runs after the dialog has closed. The
 * presenter argument is not kept.
 */
public class CancelFileClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DialogHelper.DialogCallback callback;

    public CancelFileClickListener(FileCleanPresenter presenter, AlertDialog dialog, DialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();  // 关闭对话框
        callback.onCancel();  // 执行回调的取消事件
    }


}
