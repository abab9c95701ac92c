/*
 * Checks where ErrorPlugins.reportError sends an error: to the set handler, wrapped or not by
 * kind, or, when the handler throws, to the current thread's uncaught handler.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ErrorPluginsTest {
    /**
     * Captured when the test instance is made, so restore can put the thread back as it was.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.currentThread().getUncaughtExceptionHandler();

    @After
    public void restore() {
        // Clearing the static handler and the thread's handler after each test keeps one test's
        // setup out of the next.
        ErrorPlugins.onErrorHandler = null;
        Thread.currentThread().setUncaughtExceptionHandler(original);
    }

    @Test
    public void handlerGetsBugsAsTheyAreAndOthersWrapped() {
        List<Throwable> seen = new ArrayList<>();
        ErrorPlugins.onErrorHandler = seen::add;
        IllegalStateException bug = new IllegalStateException("More produced than requested: -1");
        IOException io = new IOException("gone");

        // The IllegalStateException arrives as itself, the IOException inside an
        // UndeliverableException, and null as a NullPointerException, in call order.
        ErrorPlugins.reportError(bug);
        ErrorPlugins.reportError(io);
        ErrorPlugins.reportError(null);

        assertSame(bug, seen.get(0));
        assertTrue(seen.get(1) instanceof UndeliverableException);
        assertSame(io, seen.get(1).getCause());
        assertTrue(seen.get(2) instanceof NullPointerException);
    }

    @Test
    public void withoutHandlerTheThreadsUncaughtHandlerGetsIt() {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // The handler may throw a checked exception, so its failure reaches reportError as a
        // throw.
        ErrorPlugins.onErrorHandler = error -> {
            throw new IOException("handler failed");
        };
        IllegalArgumentException error = new IllegalArgumentException("bad");

        ErrorPlugins.reportError(error);

        // A failing handler: its own failure, then the error itself.
        assertEquals(2, uncaught.size());
        assertEquals("handler failed", uncaught.get(0).getMessage());
        assertSame(error, uncaught.get(1));
    }
}
