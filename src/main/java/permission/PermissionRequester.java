/*
 * Wraps the activity result registry's multiple-permission request in an Observable. Each
 * subscription registers a one-shot launcher under a fresh key and launches the request. On the
 * answer it unregisters, emits whether no permission was denied, and completes.
 */
package permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/** Asks for runtime permissions from a fragment's screen. */
public final class PermissionRequester {
    /**
     * Shared by all instances so that each registration key is unique in the process, for example
     * PermissionRequester#0 and then #1.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Asks for the permissions not yet granted; emits once whether all are granted, then completes. */
    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // A one-slot array lets the result callback reach the launcher, which is assigned only
            // after the callback is created.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = fragment.requireActivity().getActivityResultRegistry().register(
                    "PermissionRequester#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        emitter.onNext(!result.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
