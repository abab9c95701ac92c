/*
 * Binds the item_scan_layout layout through RootBinding, which tags the root and has no variables.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code item_scan_layout}. */
public class BindItemScanImpl extends RootBinding {
    public BindItemScanImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
