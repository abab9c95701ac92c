package app.observable;

import app.tasks.TaskEmitter;

import io.reactivex.ObservableEmitter;

/** Holds {@link ValueEmitter}, the emitter a clean task's body gets. */
public final class TaskObservable {
    private TaskObservable() {
    }

    /** Passes each signal on to the subscriber's RxJava emitter. */
    public static final class ValueEmitter implements TaskEmitter {
        private final ObservableEmitter<Object> emitter;

        public ValueEmitter(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(Object value) {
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
