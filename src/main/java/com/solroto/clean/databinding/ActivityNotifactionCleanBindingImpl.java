/*
 * Binds the activity_notifaction_clean layout through RootBinding, which tags the root view and
 * has no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_notifaction_clean}. */
public class ActivityNotifactionCleanBindingImpl extends RootBinding {
    public ActivityNotifactionCleanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
