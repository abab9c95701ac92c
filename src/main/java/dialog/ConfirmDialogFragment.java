package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;

/** Asks to confirm the message given as argument "message"; the button tells the listener. */
public class ConfirmDialogFragment extends DialogFragment {
    /** Told when the user confirms. */
    public interface Listener {
        void onConfirm();
    }

    public static int code;
    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) root.findViewById(R.id.tv_message)).setText(requireArguments().getString("message"));
        root.findViewById(R.id.tv_ok).setOnClickListener(new ClickDispatcher(this, 11));
        return root;
    }
}
