package hc;

/**
 * Kotlin's lambda base under the short name the click actions extend. It only keeps the arity: the
 * function type itself comes from the interface each action implements.
 */
public abstract class i {
    private final int arity;

    public i(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
