package util;

import appcontext.ApplicationHolder;

import com.relation.together2.R;

/**
 * Whether the virus scan, network speed-up and super power-saving screens may open; when not,
 * the bridge shows the finish page instead. Each answer is a setting ({@code R.bool.can_start_*}).
 */
public final class FeatureChecker {

    public static boolean canStartVirusKill() {
        return setting(R.bool.can_start_virus_kill);
    }

    public static boolean canStartNetSpeed() {
        return setting(R.bool.can_start_net_speed);
    }

    public static boolean canStartSuperPower() {
        return setting(R.bool.can_start_super_power);
    }

    private static boolean setting(int id) {
        return ApplicationHolder.getContext().getResources().getBoolean(id);
    }
}
