package androidx.activity.result;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** A map of the two entries. */
    public static Map<String, Object> f(String key1, Object value1, String key2, Object value2) {
        return MapsKt.mapOf(new Pair<>(key1, value1), new Pair<>(key2, value2));
    }

    /** Appends the value and then the text after it. */
    public static StringBuilder h(StringBuilder builder, String value, String after) {
        return builder.append(value).append(after);
    }
}
