package androidx.appcompat.graphics.drawable;

/** Outlined helpers under their short name. */
public final class a_2 {
    private a_2() {
    }

    /** Writes {@code value} under {@code key} into the app's preferences file {@code file}. */
    public static void e(String file, String key, boolean value) {
        androidx.appcompat.app.a_2.b(file).putBoolean(key, value).apply();
    }

    /** A builder holding {@code text}. */
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
