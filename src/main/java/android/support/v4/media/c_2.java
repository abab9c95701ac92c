package android.support.v4.media;

/**
 * Names an enum constant kept as a number. The enum's constant names are not in the code, so a
 * constant is named by its number; 0 is null.
 */
public final class c_2 {
    private c_2() {
    }

    public static String n(int value) {
        return value == 0 ? "null" : String.valueOf(value);
    }
}
