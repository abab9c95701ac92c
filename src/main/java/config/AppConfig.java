package config;

/** App-wide settings. */
public final class AppConfig {
    /** Debug logging ({@code CleanUtils.logDebug}); off in the app. */
    public static boolean isDebug;
}
