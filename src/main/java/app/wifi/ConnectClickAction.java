/*
 * Click callback that asks the list adapter to connect to the scan result held by one row's item;
 * the clicked view is not used.
 */
package app.wifi;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;
import cn.solroto.wifi.v2.ui.scan.WifiListItemBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public final WifiListItemBinder binder;
    public final WifiItem data;

    public ConnectClickAction(WifiListItemBinder binder, WifiItem data) {
        super(1);
        this.binder = binder;
        this.data = data;
    }

    @Override
    public Unit invoke(ConstraintLayout constraintLayout) {
        BaseBinderAdapter adapter = this.binder.getAdapter();
        // With any other adapter type the click does nothing but still returns Unit.
        if (adapter instanceof WifiListAdapterV2 wifiListAdapterV2) {
            wifiListAdapterV2.connect(this.data.scanResult);
        }
        return Unit.INSTANCE;
    }
}
