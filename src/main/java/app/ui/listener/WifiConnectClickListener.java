/*
 * Handles the confirm button of the Wi-Fi password dialog. On each click it copies the typed text
 * into the shared holder. Only when that text has at least 8 characters does it show the loading
 * dialog, start a 2000 ms timer on the main thread and begin the connection. The timer and the
 * connection share one CancelToken, which the connection's result handler cancels when a result
 * arrives.
 */
package app.ui.listener;

import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;


import util.CancelToken;
import util.CountdownObserver;

public final class WifiConnectClickListener implements View.OnClickListener {
    /**
     * Same holder that PasswordTextWatcher fills while typing; this click overwrites it with the
     * field's current text.
     */
    public final Ref.ObjectRef<String> pwdHolder;
    public final EditText pwdInput;
    public final WifiConnector connector;
    public final ScanResult scanResult;
    public final Dialog inputDialog;
    public final ImageView shareIcon;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(pwdHolder, "$pwdcontent");
        Intrinsics.checkNotNullParameter(connector, "this$0");
        Intrinsics.checkNotNullParameter(scanResult, "$scanResult");
        Intrinsics.checkNotNullParameter(inputDialog, "$inputDdialog");
        pwdHolder.element = pwdInput.getText().toString();
        boolean isEmpty = pwdHolder.element.length() == 0;
        // Example: 7 characters do nothing and the dialog stays as it is; 8 or more start a
        // connection.
        if (!isEmpty && pwdHolder.element.length() >= 8) {
            connector.showLoading(null);
            PasswordDialogListener listener = new PasswordDialogListener(connector, inputDialog, shareIcon, pwdInput);
            CancelToken connectTimer = new CancelToken();
            ConnectTimeoutAction action = new ConnectTimeoutAction(scanResult, connector, listener, connectTimer);
            Observable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountdownObserver(connectTimer, action));
            // The timer is subscribed first, so it is already running before the connection
            // starts.
            connector.connectWifi(connector.context, scanResult, pwdHolder.element, listener, connectTimer);
        }
    }

    public WifiConnectClickListener(Ref.ObjectRef<String> pwdHolder, EditText pwdInput, WifiConnector connector, ScanResult scanResult, Dialog inputDialog, ImageView shareIcon) {
        this.pwdHolder = pwdHolder;
        this.pwdInput = pwdInput;
        this.connector = connector;
        this.scanResult = scanResult;
        this.inputDialog = inputDialog;
        this.shareIcon = shareIcon;
    }
}
