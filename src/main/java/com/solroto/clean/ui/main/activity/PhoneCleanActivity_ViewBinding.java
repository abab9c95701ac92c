/*
 * Ties a PhoneCleanActivity to its layout: the constructor finds each required view in a source
 * view, casts it and assigns it to a field of the activity, and attaches a debounced refresh
 * handler to the network-error layout. That layout view is also kept in netErrorView so unbind can
 * detach the handler later. unbind nulls every bound field and the listener, and may be called
 * only once after construction.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneCleanActivity_ViewBinding implements Unbinder {
  public PhoneCleanActivity target;

  /**
   * Holds the view that got the refresh click listener; unbind removes the listener through it and
   * then drops the reference.
   */
  public View netErrorView;

  @UiThread
  public PhoneCleanActivity_ViewBinding(final PhoneCleanActivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view is not of the requested class, so a
    // layout missing any of these ids fails at construction rather than later.
    target.mCdlRoot = Utils.castView(Utils.findRequiredView(source, R.id.cdl_root, "field 'mCdlRoot'"), R.id.cdl_root, "field 'mCdlRoot'", CoordinatorLayout.class);
    target.recycle_view = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'"), R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_delete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_size_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_size_show, "field 'tv_size_show'"), R.id.tv_size_show, "field 'tv_size_show'", TextView.class);
    target.tv_size = Utils.castView(Utils.findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_gb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tv_gb'"), R.id.tv_gb, "field 'tv_gb'", TextView.class);
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_dun = Utils.castView(Utils.findRequiredView(source, R.id.iv_dun, "field 'iv_dun'"), R.id.iv_dun, "field 'iv_dun'", ImageView.class);
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    target.icon_more = Utils.castView(Utils.findRequiredView(source, R.id.icon_more, "field 'icon_more'"), R.id.icon_more, "field 'icon_more'", ImageView.class);
    // viewt and line_title stay plain View, so only their presence is checked, not their type.
    target.viewt = Utils.findRequiredView(source, R.id.viewt, "field 'viewt'");
    target.line_title = Utils.findRequiredView(source, R.id.line_title, "field 'line_title'");
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of it.
    view = Utils.findRequiredView(source, R.id.layout_not_net, "field 'mLayoutNetError' and method 'onTvRefreshClicked'");
    target.mLayoutNetError = Utils.castView(view, R.id.layout_not_net, "field 'mLayoutNetError'", LinearLayout.class);
    netErrorView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a queued
    // re-enable, so a quick double tap calls onTvRefreshClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRefreshClicked();
      }
    });
    target.acceview = Utils.castView(Utils.findRequiredView(source, R.id.acceview, "field 'acceview'"), R.id.acceview, "field 'acceview'", AccessAnimView.class);
    target.rel_bottom = Utils.castView(Utils.findRequiredView(source, R.id.rel_bottom, "field 'rel_bottom'"), R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlAnimBg = Utils.castView(Utils.findRequiredView(source, R.id.rl_anim_bg, "field 'mRlAnimBg'"), R.id.rl_anim_bg, "field 'mRlAnimBg'", RelativeLayout.class);
    target.mNestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.n_scroll_view, "field 'mNestedScrollView'"), R.id.n_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCleanActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets makes any repeat call hit the check above.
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

    // The anonymous listener holds the activity, so removing it keeps the view from referencing
    // the activity after unbind.
    netErrorView.setOnClickListener(null);
    netErrorView = null;
  }
}
