/*
 * Binds the activity_speedup_clear layout through RootBinding, which tags the root view and has no
 * variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_speedup_clear}. */
public class ActivitySpeedupClearBindingImpl extends RootBinding {
    public ActivitySpeedupClearBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
