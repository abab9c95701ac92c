package text;

import kotlin.text.StringsKt;

/** Kotlin's string search functions as called from Java with their default-argument masks. */
public final class StringSearch {

    /** Mask bit 2 means {@code ignoreCase} takes its default, false. */
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase);
    }
}
