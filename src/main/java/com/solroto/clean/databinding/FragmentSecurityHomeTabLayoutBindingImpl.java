/*
 * Binds the fragment_security_home_tab_layout layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_security_home_tab_layout}. */
public class FragmentSecurityHomeTabLayoutBindingImpl extends RootBinding {
    public FragmentSecurityHomeTabLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
