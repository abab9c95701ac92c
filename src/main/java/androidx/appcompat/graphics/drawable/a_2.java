package androidx.appcompat.graphics.drawable;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** A builder holding {@code text}. */
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
