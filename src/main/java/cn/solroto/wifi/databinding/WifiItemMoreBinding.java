/*
 * Wraps the "more" row, which has no bound child views, only its ConstraintLayout root. inflate
 * creates it and bind wraps one already inflated.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.relation.together2.R;

/** Views of {@code wifi_item_more.xml} that the code uses. */
public final class WifiItemMoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Only the root is kept. Clicks or changes go through getRoot.
     */
    private WifiItemMoreBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WifiItemMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false plus the addView below attaches only when asked, with a non-null parent.
     */
    public static WifiItemMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiItemMoreBinding bind(View rootView) {
        // The cast requires wifi_item_more's root to be a ConstraintLayout.
        return new WifiItemMoreBinding((ConstraintLayout) rootView);
    }
}
