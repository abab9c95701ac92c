/*
 * A one-argument Kotlin function object holding a WiFiToolFragment; its invoke ignores the
 * argument and updates that fragment's battery-repair panel.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RepairResultAction extends Lambda implements Function1 {
    public final WiFiToolFragment fragment;

    public RepairResultAction(WiFiToolFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        // Puts a fixed success message in tvRepairResult, then hides the tvRepairNow start button;
        // Unit.INSTANCE is returned as a Function1 result.
        fragment.getBinding().detailBatteryRepair.tvRepairResult.setText("电池修复成功");
        fragment.getBinding().detailBatteryRepair.tvRepairNow.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
