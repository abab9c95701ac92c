package launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts screens from a fragment, and hands a started screen's result to a callback. */
public final class ActivityLauncher {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static Activity getActivity(Fragment fragment) {
        return fragment.requireActivity();
    }

    public static void start(Fragment fragment, Intent intent, Bundle options) {
        fragment.startActivity(intent, options);
    }

    /**
     * Starts the screen and, when it returns, calls back with its result Intent (null when it set
     * none), whatever the result code.
     */
    @SuppressWarnings("unchecked")
    public static void startForResult(Fragment fragment, Intent intent, Function1<? super Intent, Unit> callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry().register(
                "ActivityLauncher#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    callback.invoke(result.getData());
                });
        launcher[0].launch(intent);
    }
}
