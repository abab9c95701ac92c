package func;

/** Kotlin's {@code Function0}. */
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
