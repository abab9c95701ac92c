package com.relation.together2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.events.NetworkMonitor;

/**
 * The phone under the app, set on Robolectric's shadows from lines such as {@code wifi on},
 * {@code location off}, {@code permission denied}, {@code network Cafe OPEN -60},
 * {@code network Home WPA2 -45 secret123}, {@code connected Home} / {@code mobile} / {@code none},
 * {@code battery 75 31.2} (level in percent, temperature in °C),
 * {@code link 72} (the current Wi-Fi link speed in Mbps),
 * {@code file tencent/MicroMsg/a.amr 2048} (a file of that many bytes on the external storage),
 * {@code process com.example:push} (a process running), {@code app com.example.game game} (an app
 * installed, a game when so marked), {@code memory 3800 1200} (total and available memory in MB).
 * Like the phone's Wi-Fi it answers the app's connection attempts: on the network when the key
 * matches the network's password, refused when it does not; a network line ending in
 * {@code silent} never answers.
 */
public final class Device {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final List<ScanResult> inRange = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** Networks whose router never answers a connection attempt. */
    private final Set<String> silent = new HashSet<>();
    private final Network network = ShadowNetwork.newInstance(1);
    /** The running processes, once {@code process} lines name them. */
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
    private Pair<Integer, Boolean> answered;

    /** A phone just switched on: the app's process-wide network monitor has no subscribers yet. */
    private Device() {
        NetworkMonitor monitor = NetworkMonitor.Companion.getInstance();
        monitor.subscribers.clear();
        monitor.networkState = null;
        // One shared storage, as on a phone: the public folders (DCIM, Music, ...) lie in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A device set from the lines of {@code text} ('#' starts a comment). */
    public static Device of(String text) {
        Device device = new Device();
        for (String line : text.split("\n")) {
            device.set(line.replaceAll("#.*", "").trim());
        }
        return device;
    }

    /** Sets one line of the device state; a change of connection is told to the app. */
    public void set(String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "wifi" -> wifi.setWifiEnabled(w[1].equals("on"));
            case "location" -> shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLocationEnabled(w[1].equals("on"));
            case "permission" -> {
                if (w[1].equals("granted")) {
                    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
            case "network" -> {
                String caps = switch (w[2]) {
                    case "OPEN" -> "[ESS]";
                    case "WEP" -> "[WEP][ESS]";
                    case "WPA3" -> "[RSN-SAE-CCMP][ESS]";
                    default -> "[" + w[2] + "-PSK-CCMP][ESS]";
                };
                String ssid = w[1].equals("-") ? "" : w[1];
                inRange.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + inRange.size(), caps,
                        Integer.parseInt(w[3]), 2412));
                passwords.put(ssid, w.length > 4 ? w[4] : "");
                if (w.length > 5 && w[5].equals("silent")) {
                    silent.add(ssid);
                }
                shadowOf(wifi).setScanResults(inRange);
            }
            case "connected" -> connect(w[1]);
            case "battery" -> app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(w[1])).putExtra(BatteryManager.EXTRA_SCALE, 100)
                    .putExtra(BatteryManager.EXTRA_TEMPERATURE, Math.round(Float.parseFloat(w[2]) * 10)));
            case "link" -> shadowOf(wifi.getConnectionInfo()).setLinkSpeed(Integer.parseInt(w[1]));
            case "file" -> {
                File file = new File(Environment.getExternalStorageDirectory(), w[1]);
                file.getParentFile().mkdirs();
                try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(Long.parseLong(w[2]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            case "process" -> {
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
                process.processName = w[1];
                process.pkgList = new String[] {w[1].replaceAll(":.*", "")};
                processes.add(process);
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
            }
            case "app" -> {
                PackageInfo info = new PackageInfo();
                info.packageName = w[1];
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = w[1];
                info.applicationInfo.nonLocalizedLabel = w[1];
                info.applicationInfo.category = w.length > 2 && w[2].equals("game") ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
                shadowOf(app.getPackageManager()).installPackage(info);
            }
            case "memory" -> {
                ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                memory.totalMem = Long.parseLong(w[1]) << 20;
                memory.availMem = Long.parseLong(w[2]) << 20;
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
            }
            case "" -> { }
            default -> throw new IllegalArgumentException("Unknown device line: " + line);
        }
    }

    /**
     * Puts the phone on Wi-Fi {@code ssid}, on mobile data or on no network, and tells the app. As a
     * phone does, leaving one Wi-Fi network for another it first loses the old one, and is on the
     * new one 2 s later.
     */
    public void connect(String to) {
        NetworkInfo was = connectivity.getActiveNetworkInfo();
        boolean onWifi = !to.equals("mobile") && !to.equals("none");
        if (onWifi && was != null && was.getType() == ConnectivityManager.TYPE_WIFI
                && !wifi.getConnectionInfo().getSSID().replace("\"", "").equals(to)) {
            connect("none");
            new Handler(Looper.getMainLooper()).postDelayed(() -> connect(to), 2000);
            return;
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (onWifi) {
            shadowOf(info).setSSID(to);
        }
        shadowOf(wifi).setConnectionInfo(info);
        NetworkInfo active = to.equals("none") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                onWifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        if (onWifi) {
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, active));
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (active == null) {
                callback.onLost(network);
            } else {
                callback.onAvailable(network);
            }
        }
    }

    /** Runs the app's main-thread work and answers its connection attempts until both are done. */
    public void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (answerAttempt());
    }

    /** {@link #settle()}, then lets {@code millis} pass (debounces, animations, timeouts). */
    public void pass(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private boolean answerAttempt() {
        Pair<Integer, Boolean> last = shadowOf(wifi).getLastEnabledNetwork();
        if (last == null || last == answered) {
            return false;
        }
        answered = last;
        WifiConfiguration config = shadowOf(wifi).getWifiConfiguration(last.first);
        String ssid = config.SSID.replace("\"", "");
        String password = passwords.get(ssid);
        if (silent.contains(ssid)) {
            return true;
        }
        String key = config.preSharedKey != null ? config.preSharedKey : config.wepKeys[0];
        if (password != null && (password.isEmpty() ? key == null : ("\"" + password + "\"").equals(key))) {
            connect(ssid);
        } else {
            app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        }
        return true;
    }
}
