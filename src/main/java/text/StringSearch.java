package text;

import kotlin.text.StringsKt;

/** Kotlin's string search functions as called from Java with their default-argument masks. */
public final class StringSearch {

    /** Mask bit 2 means {@code ignoreCase} takes its default, false. */
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase);
    }

    /** Mask bits 2 and 4 mean {@code startIndex} (0) and {@code ignoreCase} (false) take their defaults. */
    public static int indexOf(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** Mask bits 2 and 4 mean {@code startIndex} (0) and {@code ignoreCase} (false) take their defaults. */
    public static int indexOf(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** Mask bits 2 and 4 mean {@code ignoreCase} (false) and {@code limit} (0) take their defaults. */
    public static java.util.List<String> split(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(s, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
