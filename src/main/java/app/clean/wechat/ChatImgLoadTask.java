/*
 * On subscription, runs the presenter's chat-image load over imgChatSource synchronously, then
 * signals with a single empty string and completes.
 */
package app.clean.wechat;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ChatImgLoadTask implements ObservableOnSubscribe<String> {

    public final WXFilePresenter presenter;

    public ChatImgLoadTask(WXFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        presenter.loadImgChat(presenter.imgChatSource);
        emitter.onNext("");
        emitter.onComplete();
    }

}
