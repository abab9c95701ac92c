package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import com.relation.together2.R;

import viewbind.DebouncingClickListener;
import viewbind.ViewUtils;

/**
 * Assigns PhoneCleanActivity's view fields from the given root and sends taps on the network-error
 * layout to onTvRefreshClicked; unbind undoes both.
 */
public class PhoneCleanActivity_ViewBinding implements Unbinder {
  public PhoneCleanActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds the activity through its
   * captured target.
   */
  public View netErrorView;

  @UiThread
  public PhoneCleanActivity_ViewBinding(final PhoneCleanActivity target, View source) {
    this.target = target;

    target.mCdlRoot = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.cdl_root, "field 'mCdlRoot'"), R.ViewIds.cdl_root, "field 'mCdlRoot'", CoordinatorLayout.class);
    target.recycle_view = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.recycle_view, "field 'recycle_view'"), R.ViewIds.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_delete = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_delete, "field 'tv_delete'"), R.ViewIds.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_size_show = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_size_show, "field 'tv_size_show'"), R.ViewIds.tv_size_show, "field 'tv_size_show'", TextView.class);
    target.tv_size = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_size, "field 'tv_size'"), R.ViewIds.tv_size, "field 'tv_size'", TextView.class);
    target.tv_gb = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_gb, "field 'tv_gb'"), R.ViewIds.tv_gb, "field 'tv_gb'", TextView.class);
    target.iv_back = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.iv_back, "field 'iv_back'"), R.ViewIds.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_dun = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.iv_dun, "field 'iv_dun'"), R.ViewIds.iv_dun, "field 'iv_dun'", ImageView.class);
    target.tv_ql = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_ql, "field 'tv_ql'"), R.ViewIds.tv_ql, "field 'tv_ql'", TextView.class);
    target.icon_more = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.icon_more, "field 'icon_more'"), R.ViewIds.icon_more, "field 'icon_more'", ImageView.class);
    // Stored as a plain View, with no cast to a narrower type.
    target.viewt = ViewUtils.findRequiredView(source, R.ViewIds.viewt, "field 'viewt'");
    target.line_title = ViewUtils.findRequiredView(source, R.ViewIds.line_title, "field 'line_title'");
    View view;
    // One view serves both as the mLayoutNetError field and as the click source, so the
    // description names both.
    view = ViewUtils.findRequiredView(source, R.ViewIds.layout_not_net, "field 'mLayoutNetError' and method 'onTvRefreshClicked'");
    target.mLayoutNetError = ViewUtils.castView(view, R.ViewIds.layout_not_net, "field 'mLayoutNetError'", LinearLayout.class);
    netErrorView = view;
    // target is final so this listener can call back into the activity after the constructor has
    // returned.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRefreshClicked();
      }
    });
    target.acceview = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.acceview, "field 'acceview'"), R.ViewIds.acceview, "field 'acceview'", AccessAnimView.class);
    target.rel_bottom = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.rel_bottom, "field 'rel_bottom'"), R.ViewIds.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.mAppBarLayout = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.app_bar_layout, "field 'mAppBarLayout'"), R.ViewIds.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitleName = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.tv_title_name, "field 'mTvTitleName'"), R.ViewIds.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlAnimBg = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.rl_anim_bg, "field 'mRlAnimBg'"), R.ViewIds.rl_anim_bg, "field 'mRlAnimBg'", RelativeLayout.class);
    target.mNestedScrollView = ViewUtils.castView(ViewUtils.findRequiredView(source, R.ViewIds.n_scroll_view, "field 'mNestedScrollView'"), R.ViewIds.n_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCleanActivity target = this.target;
    // Calling unbind a second time fails here, because this.target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCdlRoot = null;
    target.recycle_view = null;
    target.tv_delete = null;
    target.tv_size_show = null;
    target.tv_size = null;
    target.tv_gb = null;
    target.iv_back = null;
    target.iv_dun = null;
    target.tv_ql = null;
    target.icon_more = null;
    target.viewt = null;
    target.line_title = null;
    target.mLayoutNetError = null;
    target.acceview = null;
    target.rel_bottom = null;
    target.mAppBarLayout = null;
    target.mTvTitleName = null;
    target.mRlAnimBg = null;
    target.mNestedScrollView = null;

    // Without this, the view's listener would keep the activity reachable after unbind. This line
    // runs only when the null check above passed, so netErrorView is still set.
    netErrorView.setOnClickListener(null);
    netErrorView = null;
  }
}
