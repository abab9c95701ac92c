/*
 * Drives connecting to one scanned Wi-Fi network from a screen. It either connects straight away
 * to a network the system already has saved, or shows a password dialog and connects once the user
 * confirms. A full-screen loading dialog is shown during a connection and closed by the result
 * listener; the shared loadingDialog field holds the most recently created one. Connection
 * requests go to connector.WifiConnector.Companion, whose callback is ConnectResultHandler; that
 * handler cancels the timeout token, calls the listener and saves a successful password in MMKV.
 * The context must be an Activity, since both dialogs cast it before showing.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.relation.together2.R;
import com.tencent.mmkv.MMKV;

import connection.ConnectResult;

import app.events.ClickHandler;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listeners.ViewClickListener;

import model.WifiDataItem;

import util.AnimationUtils;
import util.CancelToken;

public final class WifiConnector {
    public final Context context;
    /**
     * Network this instance serves; showLoading reads its scan result for the SSID title.
     */
    public final WifiDataItem dataItem;
    /**
     * 只是一个加载弹框
     */
    public Dialog loadingDialog;
    /**
     * Suppresses the failure callback when true; connectWifi resets it to false at the start of
     * each attempt.
     */
    public boolean cancelled;

    public WifiConnector(Context context, WifiDataItem wifiDataItem) {
        this.context = context;
        this.dataItem = wifiDataItem;
    }

    /**
     * Throws Kotlin's uninitialized-property exception when showLoading has never run, so code
     * that may run earlier must check the field directly, as dismissLoading does.
     */
    public final Dialog getLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDdialog");
            throw null;
        }

        return dialog;
    }

    public final void dismissLoading() {
        // Checks the field itself rather than the getter, so this is a no-op before the first
        // showLoading instead of an exception.
        if (this.loadingDialog != null) {
            if (this.getLoadingDialog().isShowing()) {
                this.getLoadingDialog().dismiss();
            }

        }
    }

    public final void showLoading(DialogInterface.OnDismissListener listener) {
        // Each call builds a new dialog and overwrites the field, so an older loading dialog still
        // on screen is no longer reachable through it.
        this.loadingDialog = new Dialog(this.context, R.style.dialog_2_button);
        this.getLoadingDialog().setContentView(R.layout.alert_wifi_loading);
        this.getLoadingDialog().setCancelable(true);
        this.getLoadingDialog().setCanceledOnTouchOutside(false);
        Window window = this.getLoadingDialog().getWindow();
        TextView tvWifiSsid = this.getLoadingDialog().findViewById(R.id.tv_wifi_ssid);
        ScanResult scanResult = this.dataItem.scanResult;
        // A missing scan result formats the title with a null argument in place of the SSID.
        tvWifiSsid.setText(this.context.getString(R.string.input_pwd_ssid_top, scanResult == null ? null : scanResult.SSID));
        if (window != null) {
            // The dialog window fills the screen both ways.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The context is cast to Activity, so a non-Activity context throws here. While the
        // activity is finishing the dialog is not shown, but the animation and dismiss listener
        // below are still set up.
        if (!((Activity) this.context).isFinishing()) {
            this.getLoadingDialog().show();
        }

        AnimationUtils.getInstance().startLoopAnimation(this.getLoadingDialog().findViewById(R.id.iv_progress03), 2000);
        // Whenever the dialog closes, this listener runs the caller's listener and then posts a
        // LoadingDismissedEvent.
        this.getLoadingDialog().setOnDismissListener(new LoadingDismissListener(listener, this));
    }

    public final void showConnectDialog(WifiDataItem wifiDataItem) {
        Intrinsics.checkNotNullParameter(wifiDataItem, "wifiDataItem");
        ScanResult scanResult = wifiDataItem.scanResult;
        if (scanResult == null) {
            return;
        }
        // A network saved on the device is joined without asking for a password: connectWifi gets
        // an empty string, no timeout token, and a listener that only closes the loading dialog on
        // either outcome.
        boolean saved = connector.WifiConnector.Companion.isSavedNetwork(scanResult.SSID.toString());
        if (saved) {
            this.showLoading(null);
            this.connectWifi(this.context, scanResult, "", new ConnectionWifiListener() {
                @Override
                public void success() {
                    dismissLoading();
                }

                @Override
                public void onConnectFailed(ConnectResult error) {
                    dismissLoading();
                }
            }, null);
        } else {
            Dialog connectDialog = new Dialog(this.context, R.style.dialog_2_button);
            connectDialog.setContentView(R.layout.alert_wifi_pwd_input);
            connectDialog.setCancelable(true);
            connectDialog.setCanceledOnTouchOutside(false);
            Window window = connectDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // Mutable holder shared by the text watcher and the confirm listener, so both see the
            // latest password.
            Ref.ObjectRef<String> pwdcontent = new Ref.ObjectRef<>();
            pwdcontent.element = "";
            ImageView ivPwdVisiable = connectDialog.findViewById(R.id.iv_pwd_visiable);
            EditText edtPwdInput = connectDialog.findViewById(R.id.edt_pwd_input);
            ImageView ivCheckShare = connectDialog.findViewById(R.id.iv_check_share);
            TextView tvShareLink = connectDialog.findViewById(R.id.tv_share_link);
            TextView tvDesShare = connectDialog.findViewById(R.id.tv_des_share);
            TextView tvCancle = connectDialog.findViewById(R.id.tv_cancle);
            TextView tvEnter = connectDialog.findViewById(R.id.tv_enter);
            TextView tvWifiSsid = connectDialog.findViewById(R.id.tv_wifi_ssid);
            ScanResult itemScanResult = wifiDataItem.scanResult;
            tvWifiSsid.setText(this.context.getString(R.string.input_pwd_ssid_top, itemScanResult == null ? null : itemScanResult.SSID));
            // Confirm starts disabled; PasswordTextWatcher enables it once the text reaches 8
            // characters.
            tvEnter.setClickable(false);
            tvCancle.setOnClickListener(new ViewClickListener(connectDialog, 3));
            tvEnter.setOnClickListener(new WifiConnectClickListener(pwdcontent, edtPwdInput, this, scanResult, connectDialog, ivCheckShare));
            edtPwdInput.setOnClickListener(new DispatchingClickListener(edtPwdInput, this, 0));
            ivPwdVisiable.setOnClickListener(new ClickHandler(ivPwdVisiable, edtPwdInput, this, 1));
            ivCheckShare.setOnClickListener(new WifiShareToggleListener(ivCheckShare, tvDesShare, this, tvShareLink));
            edtPwdInput.addTextChangedListener(new PasswordTextWatcher(pwdcontent, tvEnter));
            if (!((Activity) this.context).isFinishing()) {
                connectDialog.show();
            }

        }
    }

    /**
     * Starts one attempt. connectTimer may be null, as for saved networks, in which case the
     * result handler just skips cancelling it. The listener, the scan result and the password go
     * to ConnectResultHandler, which reports the outcome.
     */
    public final void connectWifi(Context conx, ScanResult scanResult, String pwdcontent, final ConnectionWifiListener connectionWifiListener, final CancelToken connectTimer) {
        Intrinsics.checkNotNullParameter(conx, "conx");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        Intrinsics.checkNotNullParameter(pwdcontent, "pwdcontent");
        Intrinsics.checkNotNullParameter(connectionWifiListener, "connectionWifiListener");
        // Cleared before each attempt so that a previous cancellation does not hide this attempt's
        // failure.
        this.cancelled = false;
        connector.WifiConnector.Companion.connect(scanResult, pwdcontent, new ConnectResultHandler(connectTimer, connectionWifiListener, scanResult, pwdcontent, this));
    }

    /**
     * Outcome callbacks for one connection attempt; at most one of them runs per result reported
     * to ConnectResultHandler, and a failure is skipped while cancelled is set.
     */
    public interface ConnectionWifiListener {
        void success();

        void onConnectFailed(ConnectResult error);
    }

    /**
     * Mirrors the password field into the shared holder on every edit and enables the confirm view
     * only for text of at least 8 characters.
     */
    public static final class PasswordTextWatcher implements TextWatcher {
        public final Ref.ObjectRef<String> pwdHolder;
        public final TextView confirmView;

        public PasswordTextWatcher(Ref.ObjectRef<String> pwdHolder, TextView confirmView) {
            this.pwdHolder = pwdHolder;
            this.confirmView = confirmView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the length is logged, never the typed password.
            String message = Intrinsics.stringPlus("onTextChanged-->", s == null ? null : Integer.valueOf(s.length()));
            Log.i("GGTag", message);
            // A null sequence is stored as the text "null" via String.valueOf, and the confirm
            // view's state is then left unchanged.
            this.pwdHolder.element = String.valueOf(s);
            if (s != null) {
                boolean notEmpty = !(s.length() == 0);
                // Example: typing the eighth character makes the view clickable at full opacity;
                // deleting back to 7 returns it to unclickable at 0.4 alpha.
                if (notEmpty && s.length() >= 8) {
                    this.confirmView.setClickable(true);
                    this.confirmView.setAlpha(1f);
                } else {
                    this.confirmView.setClickable(false);
                    this.confirmView.setAlpha(0.4f);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /** Stops the timeout, reports the result and stores the password once connected. */
    public static final class ConnectResultHandler extends Lambda implements Function1 {
        /**
         * Timeout token from WifiConnectClickListener; it is null for saved-network connections.
         */
        public final CancelToken connectTimer;
        public final ConnectionWifiListener listener;
        public final ScanResult scanResult;
        public final String pwd;
        public final WifiConnector owner;

        public ConnectResultHandler(CancelToken connectTimer, ConnectionWifiListener listener, ScanResult scanResult, String pwd, WifiConnector owner) {
            super(1);
            this.connectTimer = connectTimer;
            this.listener = listener;
            this.scanResult = scanResult;
            this.pwd = pwd;
            this.owner = owner;
        }

        @Override
        public Object invoke(Object connected) {
            // connected must be a non-null Boolean; unboxing null throws.
            if ((Boolean) connected) {
                if (connectTimer != null) {
                    connectTimer.cancel();
                }

                listener.success();
                // The password is stored under the SSID in the "wifi" MMKV instance only after
                // success() returns, so an exception in the listener skips the save. A saved
                // network's empty password leaves the stored one in place.
                if (!pwd.isEmpty()) {
                    MMKV.mmkvWithID("wifi").encode(scanResult.SSID, pwd);
                }
            } else if (!owner.cancelled) {
                if (connectTimer != null) {
                    connectTimer.cancel();
                }

                // Every failure reports the same COULD_NOT_CONNECT value, whatever the underlying
                // cause.
                listener.onConnectFailed(ConnectResult.COULD_NOT_CONNECT);
            }

            return Unit.INSTANCE;
        }
    }
}
