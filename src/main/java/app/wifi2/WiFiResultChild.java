/*
 * Models a child of WiFiResultParent whose id encodes its kind. Each of the four constructors
 * fixes id to 0, 1, 2 or 3 and fills at most the one matching nullable payload field. Nested value
 * types carry the payloads: NetMaxSpeed holds a step, OnlineDevice holds a local name, a MAC and a
 * list of DeviceItem, NetDetail holds six strings such as name, ip and mac, and NetSecurity holds
 * an id. The outer equals and hashCode read only id, so two children of the same kind compare
 * equal whatever their payloads.
 */
package app.wifi2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WiFiResultChild {
    /**
     * The values are 0 for NetMaxSpeed, 1 for OnlineDevice, 2 for a NetSecurity array and 3 for a
     * NetDetail array. The constructors set at most one payload field, so the others stay null.
     */
    public final long id;

    @Nullable
    public NetMaxSpeed device;

    @Nullable
    public NetDetail detail;

    @Nullable
    public OnlineDevice netInfo;

    public WiFiResultChild(NetMaxSpeed device) {
        this.id = 0;
        this.device = device;
    }

    public WiFiResultChild(OnlineDevice netInfo) {
        this.id = 1;
        this.netInfo = netInfo;
    }

    public WiFiResultChild(NetSecurity[] securityArray) {
        this.id = 2;
    }

    public WiFiResultChild(NetDetail[] detailArray) {
        this.id = 3;
        // Only the first element is kept. An empty array throws ArrayIndexOutOfBoundsException
        // here, and a null first element fails the check below.
        NetDetail netDetail = detailArray[0];
        Intrinsics.checkNotNullParameter(netDetail, "<set-?>");
        this.detail = netDetail;
    }

    /**
     * Describes a network with six strings. equals compares every field null-safely, and hashCode
     * folds the fields in constructor-parameter order with factor 31.
     */
    public static final class NetDetail {
        public final String delay;
        public final String encrypt;
        public final String ip;
        public final String level;
        public final String mac;
        public final String name;

        /**
         * Only delay is checked here; hashCode dereferences the four non-null fields, and a null
         * name or encrypt hashes as 0.
         */
        public NetDetail(@Nullable String name, @NotNull String level, @NotNull String delay, @Nullable String encrypt, @NotNull String ip, @NotNull String mac) {
            Intrinsics.checkNotNullParameter(delay, "delay");
            this.name = name;
            this.level = level;
            this.delay = delay;
            this.encrypt = encrypt;
            this.ip = ip;
            this.mac = mac;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NetDetail)) {
                return false;
            }
            NetDetail netDetail = (NetDetail) o;
            return Intrinsics.areEqual(this.name, netDetail.name) && Intrinsics.areEqual(this.level, netDetail.level) && Intrinsics.areEqual(this.delay, netDetail.delay) && Intrinsics.areEqual(this.encrypt, netDetail.encrypt) && Intrinsics.areEqual(this.ip, netDetail.ip) && Intrinsics.areEqual(this.mac, netDetail.mac);
        }

        public int hashCode() {
            return ((((((((((this.name == null ? 0 : this.name.hashCode()) * 31) + this.level.hashCode()) * 31) + this.delay.hashCode()) * 31) + (this.encrypt == null ? 0 : this.encrypt.hashCode())) * 31) + this.ip.hashCode()) * 31) + this.mac.hashCode();
        }

        @NotNull
        public String toString() {
            return "NetDetail(name=" + this.name + ", level=" + this.level + ", delay=" + this.delay + ", encrypt=" + this.encrypt + ", ip=" + this.ip + ", mac=" + this.mac + ')';
        }
    }

    /**
     * Wraps a single int id, and its hashCode is the id itself, so NetSecurity(5) hashes to 5.
     */
    public static final class NetSecurity {
        public final int id;

        public NetSecurity(int id) {
            this.id = id;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NetSecurity)) {
                return false;
            }
            return this.id == ((NetSecurity) o).id;
        }

        public int hashCode() {
            return this.id;
        }

        @NotNull
        public String toString() {
            return "NetSecurity(id=" + this.id + ')';
        }
    }

    /**
     * Wraps a step value, and as with NetSecurity the hash is just the int, so NetMaxSpeed(3)
     * hashes to 3.
     */
    public static final class NetMaxSpeed {
        public final int step;

        public NetMaxSpeed(int step) {
            this.step = step;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NetMaxSpeed)) {
                return false;
            }
            return this.step == ((NetMaxSpeed) o).step;
        }

        public int hashCode() {
            return this.step;
        }

        @NotNull
        public String toString() {
            return "NetMaxSpeed(step=" + this.step + ')';
        }
    }

    /**
     * Holds a local name and MAC and a list of DeviceItem. The list is stored as passed, not
     * copied.
     */
    public static final class OnlineDevice {

        @NotNull
        public List<DeviceItem> deviceList;

        @NotNull
        public String localMac;

        @NotNull
        public String localName;

        public OnlineDevice(@NotNull String localName, @NotNull String localMac, @NotNull List<DeviceItem> deviceList) {
            Intrinsics.checkNotNullParameter(localName, "localName");
            Intrinsics.checkNotNullParameter(deviceList, "deviceList");
            this.localName = localName;
            this.localMac = localMac;
            this.deviceList = deviceList;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnlineDevice)) {
                return false;
            }
            OnlineDevice onlineDevice = (OnlineDevice) o;
            // List equality is element-wise and order-sensitive through DeviceItem.equals, so the
            // same devices in a different order make two instances unequal.
            return Intrinsics.areEqual(this.localName, onlineDevice.localName) && Intrinsics.areEqual(this.localMac, onlineDevice.localMac) && Intrinsics.areEqual(this.deviceList, onlineDevice.deviceList);
        }

        public int hashCode() {
            // List.hashCode combines the hash of each DeviceItem, so changing the stored list
            // changes this hash.
            return (((this.localName.hashCode() * 31) + this.localMac.hashCode()) * 31) + this.deviceList.hashCode();
        }

        @NotNull
        public String toString() {
            return "OnlineDevice(localName=" + this.localName + ", localMac=" + this.localMac + ", deviceList=" + this.deviceList + ')';
        }
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WiFiResultChild)) {
            return false;
        }
        // Only id counts, so two NetDetail children describing different networks are equal. This
        // also makes lists of children in WiFiResultParent compare by child kind alone.
        return this.id == ((WiFiResultChild) o).id;
    }

    public int hashCode() {
        // Uses the same fold as Long.hashCode. For ids 0 to 3 the high half is 0, so the hash
        // equals the id, for example 3 ^ 0 = 3.
        return (int) (this.id ^ (this.id >>> 32));
    }

    @NotNull
    public String toString() {
        return "WiFiResultChild(id=" + this.id + ')';
    }
}
