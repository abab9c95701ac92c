package dialog;

import android.view.View;

import app.ui.listener.AltClickDispatcher;

import dialogs.CommonDialogFragment;

/** Shows the message given as argument "message"; the button closes it. */
public class InfoDialogFragment extends CommonDialogFragment {

    @Override
    protected View.OnClickListener okClick() {
        return new AltClickDispatcher(this, 9);
    }
}
