package stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/** Timers of the connect dialog; they count on the main thread, where their actions touch the views. */
public final class PermissionRequest {
    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit, AndroidSchedulers.mainThread());
    }
}
