package app.clean.wechat;

import cb.b_2;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import za.n_2;

/**
 * Forwards each progress percentage to the view. The loading dialog closes only on completion, not
 * on error.
 */
public class CopySuccessObserver implements n_2<Integer> {

    public final WXFilePresenter fragmentRef;

    public CopySuccessObserver(WXFilePresenter fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void onSubscribe(b_2 d) {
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
