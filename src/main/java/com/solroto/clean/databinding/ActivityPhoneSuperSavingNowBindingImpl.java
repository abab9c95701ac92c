/*
 * Binds the activity_phone_super_saving_now layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_phone_super_saving_now}. */
public class ActivityPhoneSuperSavingNowBindingImpl extends RootBinding {
    public ActivityPhoneSuperSavingNowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
