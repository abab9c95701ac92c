package hc;

/**
 * Kotlin's lambda base under the short name the click actions extend; their function type comes
 * from the interface each action implements, returning {@link wb.l_2}.
 */
public abstract class i extends kotlin.jvm.internal.Lambda<wb.l_2> {

    public i(int arity) {
        super(arity);
    }
}
