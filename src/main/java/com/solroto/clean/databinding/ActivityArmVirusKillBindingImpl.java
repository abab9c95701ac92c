/*
 * Binds the activity_arm_virus_kill layout through RootBinding, which tags the root view and has
 * no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_arm_virus_kill}. */
public class ActivityArmVirusKillBindingImpl extends RootBinding {
    public ActivityArmVirusKillBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
