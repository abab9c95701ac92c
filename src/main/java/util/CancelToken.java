package util;

import io.reactivex.disposables.Disposable;

/** Stops a running timer: holds its subscription once it starts, and disposes of it on cancel. */
public final class CancelToken {
    private Disposable disposable;

    public void set(Disposable disposable) {
        this.disposable = disposable;
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
