package app.core;

import decoder.StringDecoder;
import lazy.LazyValue;
import lazyinit.Lazies;
import runtime.Checks;
import text.StringUtils;

public final class TextUtilsKt {
    public static final LazyValue defaultKv;

    static {
        StringDecoder.decode("");
        defaultKv = Lazies.of(TextUtilsKtProvider.INSTANCE);
    }

    public static final String nullIfBlank(String text) {
        if (text != null && !StringUtils.isBlank(text)) {
            return text;
        } else {
            return null;
        }
    }

    public static final void requireMessage(String key, String message) {
        StringDecoder.decode("");
        Checks.checkNotNull(message, StringDecoder.decode(""));
    }
}
