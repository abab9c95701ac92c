package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks ({@link Intrinsics}) under the names the tracking code calls. */
public final class Checks {

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A {@code lateinit} property read before it was set. */
    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
