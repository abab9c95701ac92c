/*
 * Binds the activity_notification_bar_message_set layout through RootBinding, which tags the root
 * view and has no variables or bindings to run.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The data binding of {@code activity_notification_bar_message_set}. */
public class ActivityNotificationBarMessageSetBindingImpl extends RootBinding {
    public ActivityNotificationBarMessageSetBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
