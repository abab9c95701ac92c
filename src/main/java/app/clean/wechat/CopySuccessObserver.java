/*
 * Passes file-copy progress to WXFileFragment: each percentage goes to copySuccess, and completion
 * hides the loading dialog. An error makes no UI call.
 */
package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;

public class CopySuccessObserver implements Observer<Integer> {

    public final WXFilePresenter presenter;

    public CopySuccessObserver(WXFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Called once per copied chunk, so the fragment may receive the same percentage several times.
     */
    @Override
    public void onNext(Integer percent) {
        ((WXFileFragment)presenter.view).copySuccess(percent);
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
