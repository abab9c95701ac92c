package eb;

/** RxJava's {@code Consumer} under the short name the callbacks implement. */
public interface c_2<T> extends io.reactivex.functions.Consumer<T> {
}
