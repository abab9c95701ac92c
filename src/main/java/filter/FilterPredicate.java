package filter;

/** Marks a callback that also serves as a filter; its test comes from {@link eb.e_2}. */
public interface FilterPredicate {
}
