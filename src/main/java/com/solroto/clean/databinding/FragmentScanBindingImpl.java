/*
 * Binds the fragment_scan layout through RootBinding, which tags the root view and has no
 * variables.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_scan}. */
public class FragmentScanBindingImpl extends RootBinding {
    public FragmentScanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
