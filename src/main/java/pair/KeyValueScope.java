package pair;

/** The receiver type of {@code CleanUtils.newPair}; it asks for no member. */
public interface KeyValueScope {
}
