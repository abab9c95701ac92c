/*
 * Binds the item_pay_environment layout through RootBinding, which tags the root and has no
 * variables.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code item_pay_environment}. */
public class BindPayEnvironmentImpl extends RootBinding {
    public BindPayEnvironmentImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
