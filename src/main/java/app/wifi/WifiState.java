/*
 * Five named states with no fields or behaviour; their ordinals run from 0 to 4.
 */
package app.wifi;

public enum WifiState {
    UN_OPEN,
    NO_PERMISSION,
    SCANNING,
    DISPLAY,
    CONNECTING
}
