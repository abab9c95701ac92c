/*
 * Builds the dialog from R.layout.dialog_message, shows the "message" argument and wires the
 * button to whatever okClick returns, so a subclass changes only the button's action by overriding
 * okClick.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.relation.together2.R;
import listeners.ViewClickListener;

/** Shows the message given as argument "message" with a button that closes it. */
public class CommonDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the dialog adds the returned view itself.
        View root = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) root.findViewById(R.id.tv_message)).setText(requireArguments().getString("message"));
        root.findViewById(R.id.tv_ok).setOnClickListener(okClick());
        return root;
    }

    /** What the button does. */
    protected View.OnClickListener okClick() {
        return new ViewClickListener(this, 11);
    }
}
