package deviceinfo;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/** Facts about this phone. */
public final class DeviceInfo {

    /**
     * The Wi-Fi MAC address: the hardware address of interface wlan0 as "AA:BB:..", else the one
     * WifiManager reports (Android 6+ reports 02:00:00:00:00:00 to apps).
     */
    public String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null && address.length > 0) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return mac.toString();
            }
        } catch (SocketException ignored) {
            // fall back to WifiManager
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }
}
