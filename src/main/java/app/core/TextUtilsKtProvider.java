package app.core;

import decoder.StringDecoder;
import func.NoArgFunction;
import lambda.LambdaBase;
import named.NamedInstances;

public final class TextUtilsKtProvider extends LambdaBase implements NoArgFunction {
    public static final TextUtilsKtProvider INSTANCE = new TextUtilsKtProvider();

    @Override
    public Object invoke() {
        return NamedInstances.get(StringDecoder.decode(""));
    }

    public TextUtilsKtProvider() {
        super(0);
    }
}
