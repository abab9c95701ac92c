package functions;

/** Kotlin's {@code Function2}, over objects (as a suspending block's {@code invoke(receiver, continuation)}). */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
