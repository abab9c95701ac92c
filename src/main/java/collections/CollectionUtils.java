package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers as the tracking code calls them. */
public final class CollectionUtils {

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }
}
