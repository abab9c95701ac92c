/*
 * Stand-in for the analytics SDK under the name the older Wi-Fi list uses: each event is handed on
 * to the app's other analytics stand-in ({@code stats.Analytics}, which logs it).
 */
package analytics;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public void track(String event) {
        stats.Analytics.instance.onEvent(event);
    }
}
