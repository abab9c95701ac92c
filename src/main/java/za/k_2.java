package za;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * RxJava's {@code ObservableOnSubscribe} under its short name, with the body written as {@link #d}:
 * {@code Observable.create(k_2)} runs {@code d} with the subscriber's emitter.
 */
public interface k_2<T> extends ObservableOnSubscribe<T> {
    void d(j_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        d(new kb.e_2.a_2<>(emitter));
    }
}
