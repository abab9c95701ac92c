/*
 * Binds the fragment_virus_kill_scan_layout layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code fragment_virus_kill_scan_layout}. */
public class FragmentVirusKillScanLayoutBindingImpl extends RootBinding {
    public FragmentVirusKillScanLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
