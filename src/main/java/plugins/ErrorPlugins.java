package plugins;

import db.b_2;
import db.e_2;

import eb.c_2;

import java.util.Objects;
import java.util.concurrent.Callable;

import pb.d;

import za.o_2;

/**
 * Global hooks for creating schedulers and for handling errors that cannot be delivered.
 */
public final class ErrorPlugins {
    /**
     * Handler that receives the errors passed to {@link #reportError(Throwable)}.
     */
    public static volatile c_2<? super Throwable> onErrorHandler;


    /**
     * Any failure, including a null result rejected below, is passed through d.a and thrown from
     * here.
     */
    public static o_2 requireScheduler(Callable<o_2> supplier) {
        try {
            o_2 scheduler = supplier.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            throw d.a(ex);
        }
    }

    public static void reportError(Throwable e){
        // The handler is read once, so swapping it concurrently does not affect this call.
        c_2<? super Throwable> handler = onErrorHandler;
        // A null error becomes a NullPointerException. Types outside the listed set are wrapped in
        // e_2 before reaching the handler.
        if(e == null){
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }else if(!(e instanceof db.c_2)
                && !(e instanceof b_2)
                && !(e instanceof IllegalStateException)
                && !(e instanceof NullPointerException)
                && !(e instanceof IllegalArgumentException)
                && !(e instanceof db.a_2)){
            e = new e_2(e);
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
