/*
 * Callback that ignores its argument and asks the fragment's view model to scan Wi-Fi again,
 * passing the fragment's context and true.
 */
package cn.solroto.wifi.v2.ui.scan;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiScanAction extends Lambda implements Function1 {
    public final WifiListFragment fragment;

    public WifiScanAction(WifiListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        WifiListViewModel viewModel = this.fragment.getViewModel();
        // requireContext throws IllegalStateException if the callback runs after the fragment has
        // detached from its context.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        viewModel.scanWifi(context, true);
        return Unit.INSTANCE;
    }
}
