package app.clean.wechat;

import cb.b_2;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import za.n_2;

public class FileDeleteObserver implements n_2<String> {

    public final FileCleanPresenter activityRef;

    public FileDeleteObserver(FileCleanPresenter activity) {
        this.activityRef = activity;
    }

    @Override
    public void onSubscribe(b_2 disposable) {
    }

    @Override
    public void onNext(String content) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * Closes the dialog first, then refreshes. Both happen only on completion, never on error. The
     * view must be a WechatCleanFileActivity.
     */
    @Override
    public void onComplete() {
        ((WechatCleanFileActivity)activityRef.view).cancelLoadingDialog();

        // 删除文件成功后更新UI
        ((WechatCleanFileActivity)activityRef.view).deleteSuccess();
    }

}
