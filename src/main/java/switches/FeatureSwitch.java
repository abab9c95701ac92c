package switches;

import appcontext.ApplicationHolder;

import com.relation.together2.R;

/** Whether the optional scheduled work runs: the setting {@code R.bool.feature_switch}, off by default. */
public final class FeatureSwitch {

    public static boolean isEnabled() {
        return ApplicationHolder.getContext().getResources().getBoolean(R.bool.feature_switch);
    }
}
