package app.clean.wechat;

import za.j_2;
import za.k_2;

public class ChatImgLoadTask implements k_2<String> {

    public final WXFilePresenter fragmentRef;

    public ChatImgLoadTask(WXFilePresenter fragment) {
        this.fragmentRef = fragment;
    }

    @Override
    public void d(j_2<String> emitter) throws Exception {
        // Observers are notified only after loading returns.
        fragmentRef.loadImgChat(fragmentRef.imgChatSource);
        emitter.onNext("");
        emitter.onComplete();
    }

}
