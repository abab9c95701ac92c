package netstate;

/** The kind of network the device is on. */
public enum NetworkState {
    WIFI,
    MOBILE,
    NONE
}
