package n6;

import android.app.AlertDialog;
import android.view.View;

import listener.DialogListener;

/** Merged click lambdas; kind 2: a send dialog's cancel button closes it and cancels. */
public final class e_2 implements View.OnClickListener {
    private final AlertDialog dialog;
    private final DialogListener listener;
    private final int kind;

    public e_2(AlertDialog dialog, DialogListener listener, int kind) {
        this.dialog = dialog;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                dialog.dismiss();
                listener.onCancel();
                break;
        }
    }
}
