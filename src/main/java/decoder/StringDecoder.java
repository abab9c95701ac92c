package decoder;

/**
 * The app's decoder of hidden strings. It passes its argument through: the hidden values stay
 * hidden.
 */
public final class StringDecoder {

    /** Returns the given text as it is. */
    public static String decode(String text) {
        return text;
    }
}
