package za;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** RxJava's {@code Observer} under its short name, told of its subscription as a {@link cb.b_2}. */
public interface n_2<T> extends Observer<T> {
    void onSubscribe(cb.b_2 disposable);

    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribe(new cb.b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        });
    }
}
