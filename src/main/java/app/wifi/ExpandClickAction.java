/*
 * Click callback for the expand row. It first runs the hosting WifiListFragment's expand hook, if
 * one is set, and then tells a WifiListAdapterV2 to show every item. The adapter must be an
 * AppAdapter, otherwise the callback throws IllegalArgumentException.
 */
package app.wifi;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;
import cn.solroto.wifi.v2.ui.scan.WifiListFragment;
import cn.solroto.wifi.v2.ui.scan.WifiListItemMoreBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import page.PageInterface;

public final class ExpandClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public final WifiListItemMoreBinder binder;

    public ExpandClickAction(WifiListItemMoreBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public Unit invoke(ConstraintLayout constraintLayout) {
        BaseBinderAdapter adapter = this.binder.getAdapter();
        if (adapter instanceof AppAdapter appAdapter) {
            PageInterface pageInterface = appAdapter.getPageInterface();
            // A page interface of any other type skips the hook but still reaches the expansion
            // below.
            if (pageInterface instanceof WifiListFragment wifiListFragment) {
                Function0<Unit> onExpandClick = wifiListFragment.getOnExpandClick();
                if (onExpandClick != null) {
                    onExpandClick.invoke();
                }
            }
            // Reads the adapter again, and the expansion only happens when it is also a
            // WifiListAdapterV2.
            if (this.binder.getAdapter() instanceof WifiListAdapterV2 wifiListAdapterV2) {
                wifiListAdapterV2.showAll(true);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("can only obtain PageInterface in AppAdapter");
    }
}
