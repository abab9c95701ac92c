package app.track;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Where the hidden values stop the tracking's requests: ApiFactory's static set-up parses a hidden
 * (empty) media type, so no request is built and none leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackApiClientTest {

    @Test
    public void registerStopsAtApiFactorysHiddenMediaType() throws Exception {
        // the app's start stopped at the same place and said so
        assertNotNull(stopLogged("App", "Tracking stopped at its set-up"));

        TrackApiClient.failureCount = 0;
        Object registered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TrackApiClient.INSTANCE.register(continuation));
        assertNull(registered);

        Throwable stop = stopLogged("", "");
        assertTrue(stop instanceof LinkageError);
        assertTrue(chain(stop), chain(stop).contains("app.core.ApiFactory"));
        assertTrue(chain(stop), chain(stop).contains("IllegalArgumentException: No subtype found for: \"\""));
    }

    private static Throwable stopLogged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && message.equals(item.msg) && item.throwable != null) {
                return item.throwable;
            }
        }
        return null;
    }

    private static String chain(Throwable error) {
        StringBuilder text = new StringBuilder();
        for (Throwable t = error; t != null; t = t.getCause()) {
            text.append(t).append(" / ");
        }
        return text.toString();
    }
}
