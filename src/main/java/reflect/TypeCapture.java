package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson's {@code TypeToken}: an anonymous subclass keeps its type argument for {@link #getType()}. */
public abstract class TypeCapture<T> {

    public final Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
