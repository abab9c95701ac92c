package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and its response line through the logger; level 0 logs nothing. */
public final class LoggingInterceptor implements Interceptor {
    private final Logger logger;
    public int level;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == 0) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url());
        return response;
    }

    /** Where the lines go. */
    public interface Logger {
        void log(String message);
    }
}
