/*
 * Binds the fragment_virus_scan_result_layout layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_virus_scan_result_layout}. */
public class FragmentVirusScanResultLayoutBindingImpl extends RootBinding {
    public FragmentVirusScanResultLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
