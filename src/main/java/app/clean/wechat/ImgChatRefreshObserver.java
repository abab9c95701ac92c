package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;

/**
 * Refreshes the image chat list on the signal. The loading dialog closes only on completion, not
 * on error.
 */
public class ImgChatRefreshObserver implements Observer<String> {

    public final WXFilePresenter fragmentRef;

    public ImgChatRefreshObserver(WXFilePresenter fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        // The list is prepared first, so the view receives the prepared entries.
        fragmentRef.prepareImgChat(fragmentRef.imgChatList);
        ((WXFileFragment)fragmentRef.view).updateImgChat(fragmentRef.imgChatList);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        // 取消加载对话框
        ((WXFileFragment)fragmentRef.view).cancelLoadingDialog();
    }

}
