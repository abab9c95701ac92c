package app.wifi;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;
import cn.solroto.wifi.v2.ui.scan.WifiListFragment;
import cn.solroto.wifi.v2.ui.scan.WifiListItemMoreBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import page.PageInterface;

public final class ExpandClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public final WifiListItemMoreBinder $binder;

    public ExpandClickAction(WifiListItemMoreBinder wifiListItemMoreBinder) {
        super(1);
        this.$binder = wifiListItemMoreBinder;
    }

    @Override
    public Unit invoke(ConstraintLayout constraintLayout) {
        // Unlike the collapse handler, this one requires an AppAdapter and throws
        // IllegalArgumentException otherwise.
        BaseBinderAdapter adapter = this.$binder.getAdapter();
        if (adapter instanceof AppAdapter) {
            PageInterface pageInterface = ((AppAdapter) adapter).getPageInterface();
            if (!(pageInterface instanceof WifiListFragment)) {
                pageInterface = null;
            }
            WifiListFragment wifiListFragment = (WifiListFragment) pageInterface;
            if (wifiListFragment != null) {
                // The fragment's expand callback runs before the adapter shows all rows. Each step
                // is silently skipped when the page is not a WifiListFragment or the adapter is
                // not a WifiListAdapterV2.
                kotlin.jvm.functions.Function0<kotlin.Unit> onExpandClick = wifiListFragment.getOnExpandClick();
                if (onExpandClick != null) {
                    onExpandClick.invoke();
                }
            }
            BaseBinderAdapter adapter2 = this.$binder.getAdapter();
            if (!(adapter2 instanceof WifiListAdapterV2)) {
                adapter2 = null;
            }
            WifiListAdapterV2 wifiListAdapterV2 = (WifiListAdapterV2) adapter2;
            if (wifiListAdapterV2 != null) {
                wifiListAdapterV2.showAll(true);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("can only obtain PageInterface in AppAdapter");
    }
}
