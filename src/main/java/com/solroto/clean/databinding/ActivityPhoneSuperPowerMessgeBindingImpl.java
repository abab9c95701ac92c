/*
 * Binds the activity_phone_super_power_messge layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_phone_super_power_messge}. */
public class ActivityPhoneSuperPowerMessgeBindingImpl extends RootBinding {
    public ActivityPhoneSuperPowerMessgeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
