package app.clean.wechat;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import mvp.BasePresenter;

public class FileCleanPresenter extends BasePresenter {

    /**
     * The context argument is neither stored nor used.
     */
    public FileCleanPresenter(RxAppCompatActivity context) {
    }
}
