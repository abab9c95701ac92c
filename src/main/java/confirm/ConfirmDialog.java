package confirm;

import android.view.View;

import app.events.ClickListener;
import dialogs.CommonDialogFragment;

/** Asks to confirm the message given as argument "message"; the button tells the listener. */
public class ConfirmDialog extends CommonDialogFragment {
    /** Told when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;

    @Override
    protected View.OnClickListener okClick() {
        return new ClickListener(this, 11);
    }
}
