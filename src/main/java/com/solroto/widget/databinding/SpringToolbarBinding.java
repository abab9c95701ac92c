/*
 * View binding for the spring_toolbar layout: the static inflate methods inflate it and hand the
 * root to bind, which casts it to LinearLayout and looks up the back and title views once.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code spring_toolbar.xml} that the code uses. */
public final class SpringToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final TextView title;

    private SpringToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so the field is then null with no
        // error here.
        back = rootView.findViewById(R.id.back);
        title = rootView.findViewById(R.id.title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpringToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpringToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the parent's layout params still apply; attaching is done
        // below only when asked.
        View root = inflater.inflate(R.layout.spring_toolbar, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpringToolbarBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new SpringToolbarBinding((LinearLayout) rootView);
    }
}
