package util;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Small helpers the screens call. */
public final class ResultChecks {

    /** The array as a fixed-size list (Kotlin's {@code asList}). */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
