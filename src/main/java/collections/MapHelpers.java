package collections;

import java.util.Map;

import base.ValuePair;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's {@code mapOf(pairs)}, keeping the pairs' order. */
public final class MapHelpers {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map mapOf(ValuePair[] pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(kotlinPairs);
    }
}
