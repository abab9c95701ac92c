/*
 * Binds the activity_virus_kill_overall layout through RootBinding, which tags the root view and
 * has no variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_virus_kill_overall}. */
public class ActivityVirusKillOverallBindingImpl extends RootBinding {
    public ActivityVirusKillOverallBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
