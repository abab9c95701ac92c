package util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Runs the action when the timer fires, unless its token was cancelled first. */
public final class CountdownObserver implements Observer<Long> {
    private final CancelToken token;
    private final Runnable action;

    public CountdownObserver(CancelToken token, Runnable action) {
        this.token = token;
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
        token.set(d);
    }

    @Override
    public void onNext(Long tick) {
        action.run();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
