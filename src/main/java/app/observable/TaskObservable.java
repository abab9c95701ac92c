package app.observable;

import app.tasks.TaskEmitter;

import io.reactivex.ObservableEmitter;

/** Holds {@link ValueEmitter}, the emitter a clean task's body gets. */
public final class TaskObservable {
    private TaskObservable() {
    }

    /** Passes each signal on to the subscriber's RxJava emitter, as {@link kb.e_2.a_2} does. */
    public static final class ValueEmitter extends kb.e_2.a_2<Object> implements TaskEmitter {

        public ValueEmitter(ObservableEmitter<Object> emitter) {
            super(emitter);
        }
    }
}
