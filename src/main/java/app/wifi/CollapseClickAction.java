/*
 * Kotlin one-argument click callback that collapses the Wi-Fi list. When the binder's adapter is a
 * WifiListAdapterV2 it calls showAll(false); otherwise it does nothing.
 */
package app.wifi;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;
import cn.solroto.wifi.v2.ui.scan.WifiListItemCollapseBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollapseClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public final WifiListItemCollapseBinder binder;

    public CollapseClickAction(WifiListItemCollapseBinder binder) {
        // An arity of 1 matches Function1; the clicked layout itself is ignored.
        super(1);
        this.binder = binder;
    }

    @Override
    public Unit invoke(ConstraintLayout constraintLayout) {
        BaseBinderAdapter adapter = this.binder.getAdapter();
        if (adapter instanceof WifiListAdapterV2 wifiListAdapterV2) {
            wifiListAdapterV2.showAll(false);
        }
        return Unit.INSTANCE;
    }
}
