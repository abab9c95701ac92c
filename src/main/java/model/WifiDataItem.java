package model;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the older Wi-Fi list: a network (type 0) with its signal level 0-4 and security
 * ("NONE" when open), the loading row (1) or the "more" row (2). Travels in an Intent as "wifi_data".
 */
public class WifiDataItem implements Parcelable {
    public final int type;
    public final ScanResult scanResult;
    public final int level;
    public final String security;

    public WifiDataItem(int type, ScanResult scanResult, int level, String security) {
        this.type = type;
        this.scanResult = scanResult;
        this.level = level;
        this.security = security;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(scanResult, flags);
        dest.writeInt(level);
        dest.writeString(security);
    }

    public static final Creator<WifiDataItem> CREATOR = new Creator<WifiDataItem>() {
        @Override
        public WifiDataItem createFromParcel(Parcel in) {
            return new WifiDataItem(in.readInt(), in.readParcelable(ScanResult.class.getClassLoader()),
                    in.readInt(), in.readString());
        }

        @Override
        public WifiDataItem[] newArray(int size) {
            return new WifiDataItem[size];
        }
    };
}
