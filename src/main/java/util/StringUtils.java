package util;

/** Log tag of the Wi-Fi connect dialogs. */
public final class StringUtils {
    public static final String TAG = "GGTag";
}
