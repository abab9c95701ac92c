package d0;

/**
 * Helpers for an enum kept as a number (0 is null, then each constant by its position from 1).
 */
public final class m_2 {
    private m_2() {
    }

    /** The hash of the constant numbered {@code value}: its ordinal. */
    public static int b(int value) {
        return value - 1;
    }
}
