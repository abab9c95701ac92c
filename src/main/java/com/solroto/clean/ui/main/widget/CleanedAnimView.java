/*
 * A result-screen layout that inflates layout_cleaned_anim into itself and keeps its child views
 * in public fields for callers to fill. The app bar is opened expanded, and clicks on the back
 * icon and on the no-network block are handed to two separate handler classes. Callers set the
 * title through setTitle and attach an OnCleanListener, which this class only stores.
 */
package com.solroto.clean.ui.main.widget;

import app.events.ClickRouter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.relation.together2.R;
import listeners.ViewClickListener;
import theme.ColorChangeListener;

public class CleanedAnimView extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;

    public ImageView iv_dun;
    public ImageView iv_back;
    public TextView text_count;
    public TextView text_unit;
    public TextView tv_size;
    public LinearLayout layout_not_net;
    public NestedScrollView n_scroll_view;

    public TextView tv_qltitle;
    public CountEntity countEntity;

    /**
     * Stored by setListener and never called here, since OnCleanListener declares no methods.
     */
    public OnCleanListener listener;

    public void setListener(OnCleanListener listener) {
        this.listener = listener;
    }

    public CleanedAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the returned root is this view and each findViewById below
        // searches the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_cleaned_anim, this, true);

        iv_back = root.findViewById(R.id.iv_back);
        iv_dun = root.findViewById(R.id.iv_dun);
        tv_qltitle = root.findViewById(R.id.tv_qltitle);
        text_count = root.findViewById(R.id.text_count);
        text_unit = root.findViewById(R.id.text_unit);
        tv_size = root.findViewById(R.id.tv_size);
        layout_not_net = root.findViewById(R.id.layout_not_net);
        n_scroll_view = root.findViewById(R.id.n_scroll_view);
        AppBarLayout appBarLayout = root.findViewById(R.id.app_bar_layout);
        // Forces the collapsing header open when the view is built.
        appBarLayout.setExpanded(true);

        // Each click handler gets this view plus its own integer code: 15 for back, and 12 for the
        // no-network block below.
        iv_back.setOnClickListener(new ClickRouter(this, 15));

        layout_not_net.setOnClickListener(new ViewClickListener(this, 12));
    }

    public void setTitle(String title){
        tv_qltitle.setText(title);
    }

    /**
     * The given listener is neither stored nor called.
     */
    public void setOnColorChangeListener(ColorChangeListener colorChangeListener){
    }


    public interface OnCleanListener {
    }

}
