/*
 * Binds the fragment_new_plus_clean_main layout through RootBinding, which tags the root view and
 * has no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_new_plus_clean_main}. */
public class FragmentNewPlusCleanMainBindingImpl extends RootBinding {
    public FragmentNewPlusCleanMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
