package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.relation.together2.R;

/** The WeChat clean screens' dialogs. */
public final class DialogHelper {

    /** Told which button of a confirm dialog was tapped; cancel only closes the dialog unless overridden. */
    public interface DialogCallback extends callbacks.DialogCallback {
        default void onCancel() {
        }
    }

    /** Shows {@code message} with ok ({@code R.id.tv_ok}) and cancel ({@code R.id.tv_cancel}) buttons for the caller to wire. */
    public static AlertDialog confirm(Context context, CharSequence message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(R.layout.dialog_ok_cancel).setCancelable(false).show();
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        return dialog;
    }

    /** Shows a busy dialog that only the code closes. */
    public static AlertDialog loading(Context context) {
        return new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).show();
    }
}
