package pb;

import io.reactivex.internal.util.ExceptionHelper;

/** RxJava's {@code ExceptionHelper}. */
public final class d {

    /** An unchecked error as it is; a checked one wrapped in a RuntimeException. */
    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
