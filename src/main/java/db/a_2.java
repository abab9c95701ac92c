package db;

/** RxJava's {@code CompositeException}: several errors as one. */
public final class a_2 extends RuntimeException {
}
