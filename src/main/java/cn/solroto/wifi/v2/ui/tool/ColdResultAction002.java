/*
 * A one-argument Kotlin function object holding a WiFiToolFragment002; its invoke ignores the
 * argument and updates that fragment's battery-cooling panel.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColdResultAction002 extends Lambda implements Function1 {
    public final WiFiToolFragment002 fragment;

    public ColdResultAction002(WiFiToolFragment002 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        // Puts a fixed success message in tvColdResult, then hides the tvColdNow start button;
        // Unit.INSTANCE is returned as a Function1 result.
        fragment.getBinding().detailBatteryCold.tvColdResult.setText("电池降温成功");
        fragment.getBinding().detailBatteryCold.tvColdNow.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
