package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.relation.together2.R;
import app.events.ClickListener;
import app.events.ClickRouter;

/** Asks whether to leave a screen: OK closes the dialog and the screen, cancel only the dialog. */
public class FinishDialog extends Dialog {
    public final Activity activity;

    public FinishDialog(Activity activity, CharSequence message) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_ok_cancel);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_ok).setOnClickListener(new ClickListener(this, 2));
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickRouter(this, 3));
    }
}
