package gc;

/**
 * Kotlin's one-argument function under the short name the list's click actions implement. Those
 * actions return {@link wb.l_2}, so a caller that wants {@code (T) -> Unit} takes them raw.
 */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
