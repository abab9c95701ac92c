package plugins;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;

/**
 * Global hooks for creating schedulers and for handling errors that cannot be delivered.
 */
public final class ErrorPlugins {
    /**
     * Handler that receives the errors passed to {@link #reportError(Throwable)}.
     */
    public static volatile Consumer<? super Throwable> onErrorHandler;


    /**
     * Any failure, including a null result rejected below, is passed through wrapOrThrow and thrown
     * from here.
     */
    public static Scheduler requireScheduler(Callable<Scheduler> supplier) {
        try {
            Scheduler scheduler = supplier.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void reportError(Throwable e){
        // The handler is read once, so swapping it concurrently does not affect this call.
        Consumer<? super Throwable> handler = onErrorHandler;
        // A null error becomes a NullPointerException. Types outside the listed set are wrapped in
        // UndeliverableException before reaching the handler.
        if(e == null){
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }else if(!(e instanceof io.reactivex.exceptions.OnErrorNotImplementedException)
                && !(e instanceof MissingBackpressureException)
                && !(e instanceof IllegalStateException)
                && !(e instanceof NullPointerException)
                && !(e instanceof IllegalArgumentException)
                && !(e instanceof io.reactivex.exceptions.CompositeException)){
            e = new UndeliverableException(e);
        }
        if (handler != null) {
            try {
                handler.accept(e);
                return;
            } catch (Throwable ex) {
                // The error handler itself failed
                ex.printStackTrace();
                // Fallback to the default uncaught exception handler
                Thread currentThread = Thread.currentThread();
                // If the handler throws, its exception goes to the uncaught handler first, and
                // then the original error falls through and goes there too.
                currentThread
                        .getUncaughtExceptionHandler()
                        .uncaughtException(currentThread, ex);
            }
        }
        // Fallback to the default uncaught exception handler
        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread
                .getUncaughtExceptionHandler()
                .uncaughtException(currentThread, e);
    }
}
