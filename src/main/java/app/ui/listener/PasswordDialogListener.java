/*
 * Reacts to the result of a password connection attempt started from the input dialog. On success
 * it closes both the loading dialog and the input dialog. On failure it closes only the loading
 * dialog and keeps the input dialog open with the field cleared for another try.
 */
package app.ui.listener;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.relation.together2.R;

import connection.ConnectResult;

public final class PasswordDialogListener implements WifiConnector.ConnectionWifiListener {
    public final WifiConnector connector;
    public final Dialog dialog;
    public final ImageView shareIcon;
    public final EditText pwdInput;

    public PasswordDialogListener(WifiConnector connector, Dialog dialog, ImageView shareIcon, EditText pwdInput) {
        this.connector = connector;
        this.dialog = dialog;
        this.shareIcon = shareIcon;
        this.pwdInput = pwdInput;
    }

    @Override
    public void success() {
        Intrinsics.checkNotNullExpressionValue(shareIcon, "ivCheckShare");
        connector.dismissLoading();
        dialog.dismiss();
        // The share icon's tag is the string WifiShareToggleListener writes; any tag other than
        // icon_checked ends the method here.
        if (!shareIcon.getTag().equals("icon_checked")) return;
        Intrinsics.checkNotNullParameter(connector.dataItem, "wifiDataItem");
    }

    @Override
    public void onConnectFailed(ConnectResult error) {
        Intrinsics.checkNotNullExpressionValue(pwdInput, "edtPwdInput");
        connector.dismissLoading();
        pwdInput.setText("");
        // The cleared field shows a wrong-password hint, tinted with the color_ff6161 resource.
        pwdInput.setHint("密码输入错误，请重新输入");
        pwdInput.setHintTextColor(connector.context.getResources().getColor(R.color.color_ff6161));
    }

}
