/*
 * Two parallel tables of five drawable IDs, one normal and one locked, so a single index from 0 to
 * 4 picks the matching icon in either.
 */
package app.wifi;

import com.relation.together2.R;

public final class WifiIcons {
    /**
     * The instance carries no state; both tables are static.
     */
    public static final WifiIcons instance = new WifiIcons();
    public static final Integer[] normalIcons = {R.drawable.icon_wifi_normal00, R.drawable.icon_wifi_normal01, R.drawable.icon_wifi_normal02, R.drawable.icon_wifi_normal03, R.drawable.icon_wifi_normal04};
    public static final Integer[] lockedIcons = {R.drawable.icon_wifi_locked00, R.drawable.icon_wifi_locked01, R.drawable.icon_wifi_locked02, R.drawable.icon_wifi_locked03, R.drawable.icon_wifi_locked04};
}
