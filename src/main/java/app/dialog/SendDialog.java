/*
 * Shows a centered two-button dialog built from a custom layout and filled with the given tip,
 * content, button labels and colors. Back presses and outside touches do not close it, so only the
 * buttons act. The dialog is returned whether or not it was shown.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.relation.together2.R;

public class SendDialog {
    public static AlertDialog show(Context context, String tip, String content, String okBtn, String cancelBtn, listener.DialogListener dialogListener, int btnOkColor, int btnCancelColor){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The context is cast to Activity, so any other Context throws here. A finishing activity
        // gets back a dialog that was created but never shown.
        if (((Activity) context).isFinishing()) {
            return dialog;
        }

        // show() comes before setContentView so the custom layout replaces the default alert
        // content that the dialog installs when it is first shown.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alite_redp_send_dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView btnOk = window.findViewById(R.id.btnOk);
        btnOk.setTextColor(btnOkColor);
        TextView btnCancel = window.findViewById(R.id.btnCancle);
        btnCancel.setTextColor(btnCancelColor);
        TextView tipTxt = window.findViewById(R.id.tipTxt);
        TextView contentTxt = window.findViewById(R.id.content);
        tipTxt.setText(tip);
        contentTxt.setText(content);
        btnOk.setText(okBtn);
        btnCancel.setText(cancelBtn);
        // Each button gets its own listener instance holding the dialog, the callback and a code:
        // 1 for the confirm button, 2 for cancel.
        btnOk.setOnClickListener(new SendDialogButtonListener(dialog, dialogListener, 1));

        btnCancel.setOnClickListener(new SendDialogButtonListener(dialog, dialogListener, 2));

        return dialog;
    }
}
