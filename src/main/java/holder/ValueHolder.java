package holder;

/** A value shared by a dialog's listeners, each seeing the others' latest write. */
public final class ValueHolder<T> {
    public T value;
}
