/*
 * Holds the views of the detection screen, whose root is a ScrollView: a result text and a news
 * area with a NewsTabView. inflate builds the layout and bind wraps an existing root.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import cn.spring.mad.bdnews.view.NewsTabView;
import com.relation.together2.R;

/** Views of {@code wifi_activity_detection.xml} that the code uses. */
public final class WifiActivityDetectionBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ScrollView scrollView;
    public final TextView tvDetection;
    public final LinearLayout newsLayout;
    public final NewsTabView newsView;

    private WifiActivityDetectionBinding(ScrollView rootView) {
        this.rootView = rootView;
        // scrollView and rootView are the same object, because the scroll view is the layout's
        // root.
        scrollView = rootView;
        tvDetection = rootView.findViewById(R.id.tvDetection);
        newsLayout = rootView.findViewById(R.id.newsLayout);
        // A NewsTabView is looked up like any other view, so its type in the layout must match
        // this field or the assignment throws.
        newsView = rootView.findViewById(R.id.newsView);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static WifiActivityDetectionBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout params from the XML are not applied against a
        // parent.
        return inflate(inflater, null, false);
    }

    public static WifiActivityDetectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wifi_activity_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiActivityDetectionBinding bind(View rootView) {
        // The root must be a ScrollView for this cast to succeed.
        return new WifiActivityDetectionBinding((ScrollView) rootView);
    }
}
