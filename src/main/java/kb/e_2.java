package kb;

import io.reactivex.ObservableEmitter;

/** Holds {@link a_2}, the emitter that {@link za.k_2} hands to its body. */
public final class e_2 {
    private e_2() {
    }

    /** Passes each signal on to the subscriber's RxJava emitter. */
    public static class a_2<T> implements za.j_2<T> {
        private final ObservableEmitter<T> emitter;

        public a_2(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }
    }
}
