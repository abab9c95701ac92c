/*
 * Refreshes the chat-image list in WXFileFragment after a load: the emitted value triggers
 * preparing the presenter's imgChatList and handing it to updateImgChat, and completion hides the
 * loading dialog.
 */
package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;

public class ImgChatRefreshObserver implements Observer<String> {

    public final WXFilePresenter presenter;

    public ImgChatRefreshObserver(WXFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        // prepareImgChat runs first, so the fragment receives the list only after the presenter
        // has processed it.
        presenter.prepareImgChat(presenter.imgChatList);
        ((WXFileFragment)presenter.view).updateImgChat(presenter.imgChatList);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        // 取消加载对话框
        ((WXFileFragment)presenter.view).cancelLoadingDialog();
    }

}
