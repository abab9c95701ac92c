package lazy;

/** Kotlin's {@code Lazy}. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
