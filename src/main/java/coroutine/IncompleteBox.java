package coroutine;

/** A job's incomplete state kept in a box. */
public final class IncompleteBox {
    public final Object state;

    public IncompleteBox(Object state) {
        this.state = state;
    }
}
