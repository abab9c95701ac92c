package named;

import com.tencent.mmkv.MMKV;

/** The app's key-value stores by name. */
public final class NamedInstances {

    public static MMKV get(String name) {
        return MMKV.mmkvWithID(name);
    }
}
