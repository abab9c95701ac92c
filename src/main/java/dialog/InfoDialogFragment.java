package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;

/** Shows the message given as argument "message"; the button closes it. */
public class InfoDialogFragment extends DialogFragment {
    public static int code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) root.findViewById(R.id.tv_message)).setText(requireArguments().getString("message"));
        root.findViewById(R.id.tv_ok).setOnClickListener(new AltClickDispatcher(this, 9));
        return root;
    }
}
