package androidx.appcompat.view;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** The two texts joined. */
    public static String d(String first, String second) {
        return first + second;
    }
}
