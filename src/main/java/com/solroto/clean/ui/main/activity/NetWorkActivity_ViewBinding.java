/*
 * Looks up three views in a source view, stores them in fields of a NetWorkActivity, and clears
 * those fields on unbind. The constructor must run first, and unbind only once.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.relation.together2.R;

import butterknife.internal.Utils;

public class NetWorkActivity_ViewBinding implements Unbinder {
  public NetWorkActivity target;

  @UiThread
  public NetWorkActivity_ViewBinding(NetWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these ids fails here.
    target.mLottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottie, "field 'mLottieAnimationView'"), R.id.lottie, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mNetNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_net_num, "field 'mNetNumTv'"), R.id.tv_net_num, "field 'mNetNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorkActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mNumTv = null;
    target.mNetNumTv = null;
  }
}
