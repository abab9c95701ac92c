/*
 * Binds the activity_phone_super_power_detail layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_phone_super_power_detail}. */
public class ActivityPhoneSuperPowerDetailBindingImpl extends RootBinding {
    public ActivityPhoneSuperPowerDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
