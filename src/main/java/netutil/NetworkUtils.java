package netutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import netstate.NetworkState;

/** Reads the active network's kind from ConnectivityManager. */
public final class NetworkUtils {

    /** {@link NetworkState#NONE} when there is no context or no connected network. */
    public static NetworkState getNetworkState(Context context) {
        if (context == null) {
            return NetworkState.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
    }
}
