/*
 * A one-argument function object that WiFiToolFragment004 passes to
 * ActivityLauncher.startForResult when launching BatteryOptActivity; invoke ignores its argument
 * and hides the optimize button.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptimizeHideAction004 extends Lambda implements Function1 {
    public final WiFiToolFragment004 fragment;

    public OptimizeHideAction004(WiFiToolFragment004 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        // Uses GONE, so the button also gives up its layout space.
        fragment.getBinding().detailBatteryInfo.tvOptimize.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
