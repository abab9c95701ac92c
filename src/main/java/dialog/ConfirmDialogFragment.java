package dialog;

import android.view.View;

import app.ui.listener.ClickDispatcher;

import dialogs.CommonDialogFragment;

/** Asks to confirm the message given as argument "message"; the button tells the listener. */
public class ConfirmDialogFragment extends CommonDialogFragment {
    /** Told when the user confirms. */
    public interface Listener {
        void onConfirm();
    }

    public Listener listener;

    @Override
    protected View.OnClickListener okClick() {
        return new ClickDispatcher(this, 11);
    }
}
