package eb;

/** RxJava's {@code Predicate} under the short name the filters implement. */
public interface e_2<T> extends io.reactivex.functions.Predicate<T> {
}
