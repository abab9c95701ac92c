package app.clean.wechat;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ChatImgLoadTask implements ObservableOnSubscribe<String> {

    public final WXFilePresenter fragmentRef;

    public ChatImgLoadTask(WXFilePresenter fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Observers are notified only after loading returns.
        fragmentRef.loadImgChat(fragmentRef.imgChatSource);
        emitter.onNext("");
        emitter.onComplete();
    }

}
