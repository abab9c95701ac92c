package db;

/** RxJava's {@code OnErrorNotImplementedException}: an error with no consumer's error handler. */
public final class c_2 extends RuntimeException {
}
