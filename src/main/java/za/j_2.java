package za;

/** The emitter an {@link k_2} body writes to: RxJava's {@code onNext}/{@code onError}/{@code onComplete}. */
public interface j_2<T> extends io.reactivex.Emitter<T> {
}
