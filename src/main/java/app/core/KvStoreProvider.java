package app.core;

import com.tencent.mmkv.MMKV;

import decoder.StringDecoder;
import func.NoArgFunction;
import lambda.LambdaBase;

public final class KvStoreProvider extends LambdaBase implements NoArgFunction {
    public static final KvStoreProvider INSTANCE = new KvStoreProvider();

    @Override
    public Object invoke() {
        return MMKV.mmkvWithID(StringDecoder.decode(""), 2);
    }

    public KvStoreProvider() {
        super(0);
    }
}
