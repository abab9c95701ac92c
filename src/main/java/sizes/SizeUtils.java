package sizes;

import java.util.Locale;

/** Number helpers of the size texts. */
public final class SizeUtils {

    /** The number of a size text's number part, e.g. 12.5 for "12.500". */
    public static float parse(String number) {
        return Float.parseFloat(number.trim());
    }

    /** The number with one decimal, e.g. "12.5". */
    public static String format(double number) {
        return String.format(Locale.ENGLISH, "%.1f", number);
    }
}
