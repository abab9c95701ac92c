/*
 * Pairs a device IP with an optional MAC as a value type. Equality is null-safe on both fields, so
 * two items with the same IP and a null MAC are equal.
 */
package app.wifi2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceItem {

    @NotNull
    public String ip;

    @Nullable
    public String mac;

    public DeviceItem(@NotNull String ip, @Nullable String mac) {
        // Rejects a null ip at once, since hashCode dereferences it. mac is stored without a
        // check.
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.ip = ip;
        this.mac = mac;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceItem)) {
            return false;
        }
        DeviceItem other = (DeviceItem) o;
        return Intrinsics.areEqual(this.ip, other.ip) && Intrinsics.areEqual(this.mac, other.mac);
    }

    public int hashCode() {
        // A null mac hashes as 0.
        return (this.ip.hashCode() * 31) + (this.mac == null ? 0 : this.mac.hashCode());
    }

    @NotNull
    public String toString() {
        return "DeviceItem(ip=" + this.ip + ", mac=" + this.mac + ')';
    }
}
