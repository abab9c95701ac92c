package n6;

import android.app.AlertDialog;

import listener.DialogListener;

/** The same merged click lambdas as {@link g7.a_2}, under the name the cancel button takes. */
public final class e_2 extends g7.a_2 {

    public e_2(AlertDialog dialog, DialogListener listener, int kind) {
        super(dialog, listener, kind);
    }
}
