package zb;

/** Kotlin's {@code CoroutineContext} under the short name the flows take. */
public interface f extends kotlin.coroutines.CoroutineContext {
}
