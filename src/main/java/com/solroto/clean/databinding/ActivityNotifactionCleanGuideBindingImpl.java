/*
 * Binds the activity_notifaction_clean_guide layout through RootBinding, which tags the root view
 * and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_notifaction_clean_guide}. */
public class ActivityNotifactionCleanGuideBindingImpl extends RootBinding {
    public ActivityNotifactionCleanGuideBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
