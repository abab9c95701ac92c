package com.solroto.base.binding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose view is the binding named by its type argument. While {@link #interceptBack()} is
 * true the back key leaves it open.
 */
public abstract class BindingDialogFragment<VB extends ViewBinding> extends DialogFragment {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    /** True keeps the dialog open on the back key; the default lets back close it. */
    public boolean interceptBack() {
        return false;
    }

    /** Shows the dialog, tagged with its class name. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && interceptBack());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingFragment.inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }
}
