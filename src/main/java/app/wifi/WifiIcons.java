package app.wifi;

import com.relation.together2.R;

public final class WifiIcons {
    public static final WifiIcons instance = new WifiIcons();
    /**
     * Index 0 to 4 matches the drawable suffix. Both arrays must keep the same length, and an
     * index outside 0–4 throws.
     */
    public static final Integer[] normalIcons = {Integer.valueOf((int) R.drawable.icon_wifi_normal00), Integer.valueOf((int) R.drawable.icon_wifi_normal01), Integer.valueOf((int) R.drawable.icon_wifi_normal02), Integer.valueOf((int) R.drawable.icon_wifi_normal03), Integer.valueOf((int) R.drawable.icon_wifi_normal04)};
    public static final Integer[] lockedIcons = {Integer.valueOf((int) R.drawable.icon_wifi_locked00), Integer.valueOf((int) R.drawable.icon_wifi_locked01), Integer.valueOf((int) R.drawable.icon_wifi_locked02), Integer.valueOf((int) R.drawable.icon_wifi_locked03), Integer.valueOf((int) R.drawable.icon_wifi_locked04)};
}
