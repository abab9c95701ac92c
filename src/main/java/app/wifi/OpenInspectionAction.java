/*
 * Click callback that opens WifiInspectionActivity for one row and hands over that row's
 * ScanResult.
 */
package app.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.widget.TextView;

import cn.solroto.wifi.v2.ui.inspection.WifiInspectionActivity;
import cn.solroto.wifi.v2.ui.scan.WifiListItemBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenInspectionAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final WifiListItemBinder binder;
    public final WifiItem data;

    public OpenInspectionAction(WifiListItemBinder binder, WifiItem data) {
        super(1);
        this.binder = binder;
        this.data = data;
    }

    @Override
    public Unit invoke(TextView textView) {
        Context context = this.binder.getContext();
        ScanResult scanResult = this.data.scanResult;
        Intent intent = new Intent(context, WifiInspectionActivity.class);
        // ScanResult is Parcelable, so it can travel in the intent; the receiving screen must read
        // it under this same key.
        intent.putExtra("scanResult", scanResult);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
