package app.tasks;

/** The emitter a {@link CleanTaskCallback} body writes to: RxJava's onNext/onError/onComplete. */
public interface TaskEmitter extends io.reactivex.Emitter<Object> {
}
