package rc;

/** kotlinx's {@code ProducerScope} under the short name a block flow's block takes. */
public interface p_2<E> extends kotlinx.coroutines.channels.ProducerScope<E> {
}
