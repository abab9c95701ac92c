/*
 * Binds the header_tool_bar layout through RootBinding, which tags the root view and has no
 * variables.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code header_tool_bar}. */
public class HeaderToolBarBindingImpl extends RootBinding {
    public HeaderToolBarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
