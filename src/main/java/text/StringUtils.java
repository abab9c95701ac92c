package text;

import kotlin.text.StringsKt;

/** Kotlin's string functions as called from Java with their default-argument masks. */
public final class StringUtils {

    /** Whether {@code s} starts with {@code prefix}; mask bit 4 means {@code ignoreCase} takes its default, false. */
    public static boolean matches(String s, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(s, prefix, (mask & 4) == 0 && ignoreCase);
    }

    /** Replaces every {@code oldValue}; mask bit 4 means {@code ignoreCase} takes its default, false. */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean stringEquals(String s, String other, boolean ignoreCase) {
        return StringsKt.equals(s, other, ignoreCase);
    }
}
