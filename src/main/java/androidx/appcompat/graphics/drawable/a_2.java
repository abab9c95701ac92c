package androidx.appcompat.graphics.drawable;

/** Outlined helpers under their short name. */
public final class a_2 {
    private a_2() {
    }

    /** A builder holding the text. */
    public static StringBuilder b(String text) {
        return new StringBuilder().append(text);
    }
}
