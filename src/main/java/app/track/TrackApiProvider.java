/*
 * Supplies the TrackApi instance for TrackApiClient's lazy holder by asking ApiFactory to build
 * the service against ApiFactory.baseUrl. If baseUrl is still null at that moment, it throws a
 * NullPointerException, and the Lazy tries again on its next access.
 */
package app.track;

import kotlin.jvm.internal.Intrinsics;
import app.core.ApiFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import decoder.StringDecoder;

public final class TrackApiProvider extends Lambda implements Function0 {
        public static final TrackApiProvider INSTANCE = new TrackApiProvider();

        public TrackApiProvider() {
                super(0);
        }

        @Override
        public Object invoke() {
                String baseUrl = ApiFactory.baseUrl;
                if (baseUrl != null) {
                        return ApiFactory.createService(baseUrl, TrackApi.class);
                }
                Intrinsics.throwNpe(StringDecoder.decode(""));
                throw null;
        }
}
