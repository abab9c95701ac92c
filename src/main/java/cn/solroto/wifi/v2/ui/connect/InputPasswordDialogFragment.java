/*
 * Collects a network password in a dialog whose heading is the "title" argument and hands the
 * typed text to onConfirmListener. The confirm view is enabled only while the input holds at least
 * eight characters. Pressing it captures the text, dismisses the dialog and then calls the
 * listener. The eye icon toggles the input between plain and masked, and its current mode lives in
 * the icon view's tag string, which switchPwd both reads and rewrites.
 */
package cn.solroto.wifi.v2.ui.connect;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.solroto.wifi.databinding.WifiDialogFragmentInputPasswordBinding;

import com.solroto.base.binding.BindingDialogFragment;
import com.relation.together2.R;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import click.ViewClicks;

import watchers.TextWatcherAdapter;

import kotlin.Unit;

public final class InputPasswordDialogFragment extends BindingDialogFragment<WifiDialogFragmentInputPasswordBinding> {

    /**
     * Set by the caller; while it is null, confirming only dismisses the dialog. It receives the
     * raw field text, untrimmed, once per confirm press.
     */
    public Function1<? super String, Unit> onConfirmListener;

    @Override
    public boolean interceptBack() {
        return true;
    }

    private final void switchPwd() {
        Drawable open = ContextCompat.getDrawable(requireContext(), R.drawable.icon_eye_open);
        Drawable close = ContextCompat.getDrawable(requireContext(), R.drawable.icon_eye_close);
        // Requires the icon to carry a tag already, since getTag().toString() is unguarded. A tag
        // containing icon_eye_close means the text is masked now, so it is revealed; any other tag
        // masks it, and each branch writes the opposite tag for the next press.
        if (StringsKt.contains(getBinding().ivPwdVisiable.getTag().toString(), "icon_eye_close", false)) {
            getBinding().edtPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            getBinding().ivPwdVisiable.setImageDrawable(open);
            getBinding().ivPwdVisiable.setTag("icon_eye_open");
        } else {
            getBinding().edtPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            getBinding().ivPwdVisiable.setImageDrawable(close);
            getBinding().ivPwdVisiable.setTag("icon_eye_close");
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        getBinding().edtPwdInput.setSelection(getBinding().edtPwdInput.getText().length());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // just yields a null title.
        String title = requireArguments().getString("title");
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.__widget_dialog_scale);
            }
        }
        final WifiDialogFragmentInputPasswordBinding binding = getBinding();
        binding.tvWifiSsid.setText(title);
        ViewClicks.setOnClick(binding.tvCancle, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        });
        ViewClicks.setOnClick(binding.tvEnter, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                // The text is captured before dismissAllowingStateLoss, and the listener is
                // invoked after it with that captured value.
                String text = getBinding().edtPwdInput.getText().toString();
                dismissAllowingStateLoss();
                if (onConfirmListener != null) {
                    onConfirmListener.invoke(text);
                }
                return Unit.INSTANCE;
            }
        });
        ViewClicks.setOnClick(binding.ivPwdVisiable, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView imageView) {
                switchPwd();
                return Unit.INSTANCE;
            }
        });

        binding.edtPwdInput.addTextChangedListener(new TextWatcherAdapter(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Length is counted in chars: seven typed gives disabled, eight gives enabled. The
                // enabled state before the first edit comes from the layout.
                getBinding().tvEnter.setEnabled(s.length() >= 8);
                return Unit.INSTANCE;
            }
        }));
    }
}
