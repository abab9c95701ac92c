/*
 * Flips the share checkbox in the password dialog between checked and unchecked, using the icon's
 * tag string as the state. The tag written here is what PasswordDialogListener later reads to
 * decide whether sharing was chosen.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.relation.together2.R;

import kotlin.text.StringsKt;

public final class WifiShareToggleListener implements View.OnClickListener {
    public final ImageView icon;
    public final TextView label;
    public final WifiConnector connector;
    public final TextView hint;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(connector, "this$0");
        // Any tag not containing icon_check_no, including an unexpected value, is treated as
        // checked and switched off.
        if (StringsKt.contains(
                icon.getTag().toString(), "icon_check_no", false)) {
            label.setText(connector.context.getText(R.string.wifi_share_agree));
            // The hint view is hidden in both branches, so toggling never makes it visible.
            hint.setVisibility(View.GONE);
            icon.setImageDrawable(connector.context.getDrawable(R.drawable.icon_checked));
            icon.setTag("icon_checked");
        } else {
            label.setText(connector.context.getText(R.string.wifi_share));
            hint.setVisibility(View.GONE);
            icon.setImageDrawable(connector.context.getDrawable(R.drawable.icon_check_no));
            icon.setTag("icon_check_no");
        }
    }

    public WifiShareToggleListener(ImageView icon, TextView label, WifiConnector connector, TextView hint) {
        this.icon = icon;
        this.label = label;
        this.connector = connector;
        this.hint = hint;
    }
}
