/*
 * Supplies the multi-process MMKV instance that ApiFactory.kvStore opens through LazyKt.lazy on
 * first use.
 */
package app.core;

import com.tencent.mmkv.MMKV;

import decoder.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvStoreProvider extends Lambda implements Function0 {
    public static final KvStoreProvider INSTANCE = new KvStoreProvider();

    @Override
    public Object invoke() {
        return MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);
    }

    public KvStoreProvider() {
        super(0);
    }
}
