package wb;

/** Kotlin's {@code Unit} under the short name the click actions return: the one value {@link #a}. */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
