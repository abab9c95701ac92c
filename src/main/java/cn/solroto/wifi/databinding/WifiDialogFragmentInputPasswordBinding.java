/*
 * Holds the views of the password dialog under a LinearLayout root: the SSID text, the two buttons
 * tvCancle and tvEnter, the ivPwdVisiable toggle icon and the EditText for the password. inflate
 * creates the layout and bind wraps a view already inflated.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_dialog_fragment_input_password.xml} that the code uses. */
public final class WifiDialogFragmentInputPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * tvWifiSsid is the text that shows the network name.
     */
    public final TextView tvWifiSsid;
    public final TextView tvCancle;
    public final TextView tvEnter;
    public final ImageView ivPwdVisiable;
    /**
     * edtPwdInput is the only editable field bound here.
     */
    public final EditText edtPwdInput;

    /**
     * Each field is found once under the root. A missing ID leaves that field null.
     */
    private WifiDialogFragmentInputPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvWifiSsid = rootView.findViewById(R.id.tvWifiSsid);
        tvCancle = rootView.findViewById(R.id.tvCancle);
        tvEnter = rootView.findViewById(R.id.tvEnter);
        ivPwdVisiable = rootView.findViewById(R.id.ivPwdVisiable);
        edtPwdInput = rootView.findViewById(R.id.edtPwdInput);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiDialogFragmentInputPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets its layout params apply, while attachToRoot false defers adding the
     * view to the addView call below.
     */
    public static WifiDialogFragmentInputPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_dialog_fragment_input_password, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiDialogFragmentInputPasswordBinding bind(View rootView) {
        // The layout's root must be a LinearLayout for this cast.
        return new WifiDialogFragmentInputPasswordBinding((LinearLayout) rootView);
    }
}
