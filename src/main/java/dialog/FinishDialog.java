package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.relation.together2.R;

/** Asks whether to leave a screen: OK closes the dialog and the screen, cancel only the dialog. */
public class FinishDialog extends Dialog {
    public static int flag;
    public final Activity activity;

    public FinishDialog(Activity activity, CharSequence message) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_ok_cancel);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
