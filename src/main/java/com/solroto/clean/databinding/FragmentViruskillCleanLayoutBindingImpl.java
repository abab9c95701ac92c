/*
 * Binds the fragment_viruskill_clean_layout layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_viruskill_clean_layout}. */
public class FragmentViruskillCleanLayoutBindingImpl extends RootBinding {
    public FragmentViruskillCleanLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
