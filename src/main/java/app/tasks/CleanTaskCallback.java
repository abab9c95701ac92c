package app.tasks;

import app.observable.TaskObservable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * RxJava's {@code ObservableOnSubscribe} with the body written as {@link #subscribe(TaskEmitter)}:
 * {@code Observable.create(task)} runs it with the subscriber's emitter.
 */
public interface CleanTaskCallback extends ObservableOnSubscribe<Object> {
    void subscribe(TaskEmitter emitter);

    @Override
    default void subscribe(ObservableEmitter<Object> emitter) {
        subscribe(new TaskObservable.ValueEmitter(emitter));
    }
}
