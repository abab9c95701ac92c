package battery;

import app.events.SwitchRunnable;

import cn.solroto.wifi.v2.ui.tool.WiFiToolFragment004;

/**
 * Tool screen 004's battery-bar update, kind 0 (its only kind): sizes the bar to the reading
 * through {@link SwitchRunnable} kind 1, the one battery-bar logic.
 */
public final class BatteryStateUpdater implements Runnable {
    private final Runnable update;

    public BatteryStateUpdater(WiFiToolFragment004 fragment, BatteryReceiver.BatteryInfo info, int kind) {
        update = new SwitchRunnable(fragment, info, 1);
    }

    @Override
    public void run() {
        update.run();
    }
}
