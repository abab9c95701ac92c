/*
 * Binds the adapter_account_detection_layout layout through RootBinding, which tags the root view
 * and has no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code adapter_account_detection_layout}. */
public class BindAccountDetectionImpl extends RootBinding {
    public BindAccountDetectionImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
