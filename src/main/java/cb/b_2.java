package cb;

/** RxJava's {@code Disposable} under its short name. */
public interface b_2 extends io.reactivex.disposables.Disposable {
}
