/*
 * Binds the views of TikTokCleanActivity. Each required view is looked up by id in the source
 * view, cast to the expected widget type, and stored in the activity's fields. For the back,
 * delete and two selection ids, the view is also kept here and given a debouncing click listener
 * that forwards to the activity's onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.solroto.clean.tool.tiktok.activity;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.relation.together2.R;

import butterknife.internal.DebouncingOnClickListener;

public class TikTokCleanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  public TikTokCleanActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  public View deleteView;

  public View select1View;

  public View select2View;

  public View backView;

  @UiThread
  public TikTokCleanActivity_ViewBinding(final TikTokCleanActivity activity, View source) {
    target = activity;
    activity.tvGabsize=castView(findRequiredView( source,R.id.tv_gabsize, "field 'tvGabsize'"),R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
    activity.tvGarbageSize1 = castView(findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);

    activity.tvGarbageSize2 = castView(findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);

    activity.tvGb = castView(findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);

    activity.relGasize = castView(findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
    activity.relSelects = castView(findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
    activity.tv_ql = castView(findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    // The description also names onClick, because this view both fills tvDelete and gets a
    // listener.
    deleteView = findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    activity.tvDelete = castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The debouncing listener suppresses rapid repeat clicks before forwarding, which keeps a
    // double tap from running the delete branch twice.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvSelectSize = castView(findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    select1View = findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
    activity.tvSelect1 = castView(select1View, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    select1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    select2View = findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
    activity.tvSelect2 = castView(select2View, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    select2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.ivHua3 = castView(findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
    activity.ivHua1 = castView(findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
    activity.lineSming = castView(findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
    activity.llScannerResult = castView(findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
    activity.svgaImageView = castView(findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);

    // iv_back has no field in the activity; it is looked up only to attach the click listener.
    backView = findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TikTokCleanActivity activity = target;
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields, so any later unbind call hits the exception above.
    target = null;
    activity.tvGabsize = null;
    activity.tvGarbageSize1 = null;
    activity.tvGarbageSize2 = null;
    activity.tvGb = null;
    activity.relGasize = null;
    activity.relSelects = null;
    activity.tv_ql = null;
    activity.tvDelete = null;
    activity.tvSelectSize = null;
    activity.tvSelect1 = null;
    activity.tvSelect2 = null;
    activity.ivHua3 = null;
    activity.ivHua1 = null;
    activity.lineSming = null;
    activity.llScannerResult = null;
    activity.svgaImageView = null;
    // Removing each listener drops the anonymous class's hold on the activity before the view
    // reference is released.
    deleteView.setOnClickListener(null);
    deleteView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
