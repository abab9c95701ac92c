package lambda;

/** Kotlin's {@code Lambda} base class with its arity. */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
