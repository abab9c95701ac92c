/*
 * Small text helpers, plus defaultKv, a lazy value that TextUtilsKtProvider fills from
 * NamedInstances on first access.
 */
package app.core;

import decoder.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextUtilsKt {
    public static final Lazy defaultKv;

    static {
        StringDecoder.decode("");
        defaultKv = LazyKt.lazy(TextUtilsKtProvider.INSTANCE);
    }

    public static final String nullIfBlank(String text) {
        // Whitespace-only text counts as blank: "  " gives null, while " a " is returned
        // unchanged.
        if (text != null && !StringsKt.isBlank(text)) {
            return text;
        } else {
            return null;
        }
    }

    public static final void requireMessage(String key, String message) {
        StringDecoder.decode("");
        // Throws when message is null; otherwise the method returns without effect.
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
    }
}
