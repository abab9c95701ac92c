/*
 * Four states stored in the state fields of PayItem and ScanItem.
 */
package app.wifi2;

public enum ItemState {
    SAFE,
    SCAN,
    WAIT,
    EMPTY
}
