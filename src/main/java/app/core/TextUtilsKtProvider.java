/*
 * Lazy factory behind TextUtilsKt.defaultKv: invoke looks up a named instance in NamedInstances
 * under a decoded key and returns it untyped.
 */
package app.core;

import decoder.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import named.NamedInstances;

public final class TextUtilsKtProvider extends Lambda implements Function0 {
    public static final TextUtilsKtProvider INSTANCE = new TextUtilsKtProvider();

    @Override
    public Object invoke() {
        return NamedInstances.get(StringDecoder.decode(""));
    }

    public TextUtilsKtProvider() {
        super(0);
    }
}
