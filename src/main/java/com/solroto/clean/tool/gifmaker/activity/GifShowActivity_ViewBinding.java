/*
 * Connects GifShowActivity's view fields and click handler to a view tree, and clears them again.
 * The constructor looks up each required id under source, casts it, and stores it in the
 * activity's field. Four views (delete, the two selectors, and back) get listeners that forward to
 * activity.onClick. unbind works once: it nulls the fields and detaches those listeners.
 */
package com.solroto.clean.tool.gifmaker.activity;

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
import butterknife.internal.Utils;

public class GifShowActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so a second unbind call can detect that it has already run.
     */
    public GifShowActivity target;
    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    public View deleteView;
    public View select1View;
    public View select2View;
    public View backView;

    @UiThread
    public GifShowActivity_ViewBinding(final GifShowActivity activity, View source) {
        target = activity;
        activity.tvGabsize = Utils.castView(Utils.findRequiredView(source, R.id.tv_gabsize, "field 'tvGabsize'"), R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
        activity.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);
        activity.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);
        activity.tvGb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);
        activity.relGasize = Utils.castView(Utils.findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
        activity.relSelects = Utils.castView(Utils.findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
        activity.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
        // One local is reused for each clickable view, because each must be both cast into a field
        // and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        activity.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        // The debouncing listener drops a second click that arrives before its reset post runs, so
        // a double tap cannot fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvSelectSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
        activity.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
        select1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
        activity.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
        select2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.ivHua3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
        activity.ivHua1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
        activity.lineSming = Utils.castView(Utils.findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
        activity.llScannerResult = Utils.castView(Utils.findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
        activity.svgaImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
        // The back view gets only a listener; it has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before any other cleanup makes a repeated call fail with the exception
        // rather than touch fields twice.
        GifShowActivity active = target;
        if (active == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // After this, the activity's null check in setScanStatus makes it return without touching
        // views.
        active.tvGabsize = null;
        active.tvGarbageSize1 = null;
        active.tvGarbageSize2 = null;
        active.tvGb = null;
        active.relGasize = null;
        active.relSelects = null;
        active.tv_ql = null;
        active.tvDelete = null;
        active.tvSelectSize = null;
        active.tvSelect1 = null;
        active.tvSelect2 = null;
        active.ivHua3 = null;
        active.ivHua1 = null;
        active.lineSming = null;
        active.llScannerResult = null;
        active.svgaImageView = null;

        // Detaching the listeners stops the views from calling onClick on the activity once it has
        // been unbound.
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
