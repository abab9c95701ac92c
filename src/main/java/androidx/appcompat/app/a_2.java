package androidx.appcompat.app;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** Throws when the enum value kept as a number is 0 (null) for the non-null parameter {@code name}. */
    public static void f(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
