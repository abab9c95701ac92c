package zb;

/** Kotlin's {@code Continuation} under the short name the flow interfaces take. */
public interface d<T> extends kotlin.coroutines.Continuation<T> {
}
