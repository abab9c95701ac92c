package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;

/**
 * Forwards each progress percentage to the view. The loading dialog closes only on completion, not
 * on error.
 */
public class CopySuccessObserver implements Observer<Integer> {

    public final WXFilePresenter fragmentRef;

    public CopySuccessObserver(WXFilePresenter fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Integer integer) {
        ((WXFileFragment)fragmentRef.view).copySuccess(integer);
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
