package confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.relation.together2.R;

/** Asks to confirm the message given as argument "message"; the button tells the listener. */
public class ConfirmDialog extends DialogFragment {
    /** Told when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public static int flag;
    public OnConfirmListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) root.findViewById(R.id.tv_message)).setText(requireArguments().getString("message"));
        return root;
    }
}
