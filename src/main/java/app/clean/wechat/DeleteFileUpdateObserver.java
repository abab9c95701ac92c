/*
 * Tells WXFileFragment which files were deleted: on the emitted value it passes the list given at
 * construction to updateDelFileView. Completion and errors do nothing.
 */
package app.clean.wechat;

import io.reactivex.disposables.Disposable;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import java.util.List;

import io.reactivex.Observer;

public class DeleteFileUpdateObserver implements Observer<String> {

    public final WXFilePresenter presenter;
    public final List delFiles;

    public DeleteFileUpdateObserver(WXFilePresenter presenter, List files) {
        this.presenter = presenter;
        this.delFiles = files;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * The emitted string is ignored; the update is triggered only by a value arriving.
     */
    @Override
    public void onNext(String s) {
        ((WXFileFragment)presenter.view).updateDelFileView(delFiles);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
