package netstate;

/** The kind of network the device is on; the home screen switches on the order (0, 1, 2). */
public enum NetworkState {
    WIFI,
    MOBILE,
    NONE
}
