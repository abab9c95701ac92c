/*
 * Binds the fragment_mine layout through RootBinding, which tags the root view and has no
 * variables.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_mine}. */
public class FragmentMineBindingImpl extends RootBinding {
    public FragmentMineBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
