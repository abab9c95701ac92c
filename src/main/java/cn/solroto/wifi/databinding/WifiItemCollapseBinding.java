/*
 * Wraps the collapse row, whose only bound view is its ConstraintLayout root. inflate builds the
 * row and bind wraps an existing one.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_item_collapse.xml} that the code uses. */
public final class WifiItemCollapseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * No child views are looked up, so code reaches the row only through getRoot.
     */
    private WifiItemCollapseBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiItemCollapseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added to the parent only on request, which then needs a non-null
     * parent.
     */
    public static WifiItemCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_item_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiItemCollapseBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or this cast throws.
        return new WifiItemCollapseBinding((ConstraintLayout) rootView);
    }
}
