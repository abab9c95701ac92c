package app.ui.listener;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs when the loading dialog closes: the caller's listener first, then an event posted on the
 * default EventBus.
 */
public final class LoadingDismissListener implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener userListener;
    public final WifiConnector connector;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(connector, "this$0");
        if (userListener != null) {
            // Passes the connector's current loading dialog rather than the dialog argument; they
            // differ once showLoading has built a newer one.
            userListener.onDismiss(connector.getLoadingDialog());
        }
        EventBus.getDefault().post(new LoadingDismissedEvent());
    }

    public LoadingDismissListener(DialogInterface.OnDismissListener userListener, WifiConnector connector) {
        this.userListener = userListener;
        this.connector = connector;
    }
}
