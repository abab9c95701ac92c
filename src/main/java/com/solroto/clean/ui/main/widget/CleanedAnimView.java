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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.relation.together2.R;
import listeners.ViewClickListener;
import theme.ColorChangeListener;

/**
 * Result screen inflated from layout_cleaned_anim. Its views are public fields so other classes
 * can set the count, unit, size and title directly.
 */
public class CleanedAnimView extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;

    public ImageView iv_dun;
    public ImageView iv_back;
    public TextView text_count;
    public TextView text_unit;
    public TextView tv_size;
    public LinearLayout tv_qt_scan;
    public NestedScrollView n_scroll_view;

    public TextView tv_qltitle;
    public CountEntity countEntity;

    public OnCleanListener listener;

    /**
     * May be null; no method in this class calls it.
     */
    public void setListener(OnCleanListener listener) {
        this.listener = listener;
    }

    public CleanedAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's children are added to this RelativeLayout, and
        // inflate returns this view, so every lookup below searches this view's own subtree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_cleaned_anim, this, true);

        RelativeLayout viewt = inflate.findViewById(R.id.viewt);
        LinearLayout line_title = inflate.findViewById(R.id.line_title);
        iv_back = inflate.findViewById(R.id.iv_back);
        iv_dun = inflate.findViewById(R.id.iv_dun);
        tv_qltitle = inflate.findViewById(R.id.tv_qltitle);
        ImageView icon_outer = inflate.findViewById(R.id.icon_outer);
        ImageView icon_inner = inflate.findViewById(R.id.icon_inner);
        LinearLayout layout_scan = inflate.findViewById(R.id.layout_scan);
        LottieAnimationView view_lottie = inflate.findViewById(R.id.view_lottie);
        LottieAnimationView view_lottie_finish = inflate.findViewById(R.id.view_lottie_finish);
        RelativeLayout layout_count = inflate.findViewById(R.id.layout_count);
        text_count = inflate.findViewById(R.id.text_count);
        text_unit = inflate.findViewById(R.id.text_unit);
        tv_size = inflate.findViewById(R.id.tv_size);
        TextView tv_gb = inflate.findViewById(R.id.tv_gb);
        CoordinatorLayout layout_root = inflate.findViewById(R.id.layout_root);
        ConstraintLayout layout_clean_finish = inflate.findViewById(R.id.layout_clean_finish);
        // Field tv_qt_scan holds the LinearLayout with id layout_not_net, not a TextView.
        tv_qt_scan = inflate.findViewById(R.id.layout_not_net);
        n_scroll_view = inflate.findViewById(R.id.n_scroll_view);
        AppBarLayout mAppBarLayout = inflate.findViewById(R.id.app_bar_layout);
        // The app bar starts expanded so the header is fully shown on first layout.
        mAppBarLayout.setExpanded(true);

        // Both click handlers receive this view plus a fixed int code; each code must stay paired
        // with its view.
        iv_back.setOnClickListener(new ClickRouter(this, 15));

        tv_qt_scan.setOnClickListener(new ViewClickListener(this, 12));
    }

    public void setTitle(String title){
        // Relies on the constructor having found tv_qltitle in the inflated layout.
        tv_qltitle.setText(title);
    }

    public void setOnColorChangeListener(ColorChangeListener OnColorChangeListener){
    }


    public interface OnCleanListener {
    }

}
