/*
 * Binds the activity_permission_guide layout through RootBinding, which tags the root view and has
 * no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_permission_guide}. */
public class ActivityPermissionGuideBindingImpl extends RootBinding {
    public ActivityPermissionGuideBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
