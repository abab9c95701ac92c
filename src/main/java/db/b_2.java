package db;

/** RxJava's {@code MissingBackpressureException}. */
public final class b_2 extends RuntimeException {
}
