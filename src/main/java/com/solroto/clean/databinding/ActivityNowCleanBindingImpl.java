/*
 * Binds the activity_now_clean layout through RootBinding, which tags the root view and has no
 * variables to set.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_now_clean}. */
public class ActivityNowCleanBindingImpl extends RootBinding {
    public ActivityNowCleanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
