package config;

import com.relation.together2.R;

import util.WifiUtils;

/** Whether screens show the news feed: the setting {@code R.bool.news_enabled}. */
public final class NewsConfig {

    public static boolean isNewsEnabled() {
        return WifiUtils.appContext.getResources().getBoolean(R.bool.news_enabled);
    }
}
