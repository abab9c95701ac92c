package text;

import kotlin.text.StringsKt;

/** Kotlin's number parsing of strings. */
public final class NumberParsing {

    /** The number, or null when the text is not a decimal int. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
