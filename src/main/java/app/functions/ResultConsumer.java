package app.functions;

/** RxJava's {@code Consumer} under the name the callbacks implement: takes each emitted value. */
public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
}
