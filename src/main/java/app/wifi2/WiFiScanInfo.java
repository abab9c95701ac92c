/*
 * Holds a delay and a list of DeviceItem, both writable. equals compares the delay and then the
 * list element by element.
 */
package app.wifi2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WiFiScanInfo {
    public long delay;

    @NotNull
    public List<DeviceItem> deviceList;

    public WiFiScanInfo(long delay, @NotNull List<DeviceItem> deviceList) {
        Intrinsics.checkNotNullParameter(deviceList, "deviceList");
        this.delay = delay;
        this.deviceList = deviceList;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WiFiScanInfo)) {
            return false;
        }
        WiFiScanInfo wiFiScanInfo = (WiFiScanInfo) o;
        return delay == wiFiScanInfo.delay && Intrinsics.areEqual(deviceList, wiFiScanInfo.deviceList);
    }

    public int hashCode() {
        // Folds delay as Long.hashCode does. For example, delay 5 with an empty list gives 5 * 31
        // + 1 = 156, since an empty List hashes to 1.
        return (((int) (delay ^ (delay >>> 32))) * 31) + deviceList.hashCode();
    }

    @NotNull
    public String toString() {
        return "WiFiScanInfo(delay=" + delay + ", deviceList=" + deviceList + ')';
    }
}
