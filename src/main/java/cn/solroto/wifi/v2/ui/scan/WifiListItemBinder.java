/*
 * Binds a WifiItem to a list row. The icon depends on the network's security type and signal
 * level, and the title is the SSID. The row counts as connected when its SSID equals the device's
 * current SSID. Only the connected row shows the subtitle, the check button and its wrapper. Taps
 * on the row start ConnectClickAction, and taps on the check button start OpenInspectionAction;
 * both receive this binder and the item.
 */
package cn.solroto.wifi.v2.ui.scan;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.view.View;

import binder.ItemBinderBase;

import cn.solroto.wifi.databinding.WifiItemWifiInfoBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.relation.together2.R;

import kotlin.jvm.internal.Intrinsics;
import click.ViewClicks;
import app.wifi.ConnectClickAction;
import app.wifi.EmptyImageAction;
import app.wifi.OpenInspectionAction;
import app.wifi.WifiIcons;
import app.wifi.WifiItem;
import util.WifiUtils;

public final class WifiListItemBinder extends ItemBinderBase<WifiItemWifiInfoBinding> {
    @Override
    @SuppressWarnings("unchecked")
    public void convert(BaseViewHolder holder, Object item) {
        QuickViewBindingItemBinder.BinderVBHolder<WifiItemWifiInfoBinding> bindingHolder = (QuickViewBindingItemBinder.BinderVBHolder<WifiItemWifiInfoBinding>)holder;
        WifiItem data = (WifiItem)item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // areEqual compares with null handling, so a null current SSID matches only a null row
        // SSID.
        boolean connected = Intrinsics.areEqual(data.scanResult.SSID, WifiUtils.getCurrentSsid(this.getContext()));
        ScanResult scanResult = data.scanResult;
        int iconRes;
        if (scanResult == null) {
            iconRes = WifiIcons.normalIcons[0];
        } else {
            // open networks use the plain icon set, secured ones the locked set, indexed by signal level
            String security = WifiUtils.getSecurityType(scanResult);
            int level = WifiUtils.getSignalLevel(scanResult);
            // Only the exact string NONE selects the open icon set. The level is used as an index
            // into both arrays, so it must stay within their lengths. For example, a secured
            // network at level 2 uses lockedIcons[2].
            iconRes = Intrinsics.areEqual(security, "NONE") ? WifiIcons.normalIcons[level] : WifiIcons.lockedIcons[level];
        }
        bindingHolder.getViewBinding().ivIcon.setImageResource(iconRes);
        bindingHolder.getViewBinding().tvTitle.setText(data.scanResult.SSID);
        bindingHolder.getViewBinding().tvSubtitle.setText("已连接");
        View view = bindingHolder.getViewBinding().tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(view, "tvSubtitle");
        // The subtitle text is always set, but it is VISIBLE only on the connected row and GONE on
        // the others.
        view.setVisibility(connected ? View.VISIBLE : View.GONE);
        ViewClicks.setOnClick(bindingHolder.getViewBinding().tvCheck,new OpenInspectionAction(this, data));
        view = bindingHolder.getViewBinding().tvCheck;
        Intrinsics.checkNotNullExpressionValue(view, "tvCheck");
        view.setVisibility(connected ? View.VISIBLE : View.GONE);
        // ivMore gets a click action here, but it is hidden on every row just below, so the action
        // has no visible target.
        ViewClicks.setOnClick(bindingHolder.getViewBinding().ivMore,EmptyImageAction.INSTANCE);
        view = bindingHolder.getViewBinding().ivMore;
        Intrinsics.checkNotNullExpressionValue(view, "ivMore");
        view.setVisibility(View.GONE);
        // The whole row, not just a child view, starts the connect flow for this item.
        ViewClicks.setOnClick(bindingHolder.getViewBinding().getRoot(),new ConnectClickAction(this, data));
        view = bindingHolder.getViewBinding().tvCheckWrapper;
        Intrinsics.checkNotNullExpressionValue(view, "holder.viewBinding.tvCheckWrapper");
        view.setVisibility(connected ? View.VISIBLE : View.GONE);
        // Only a connected row is restyled, and only when the module_type string resource equals
        // app:wifi006. It then gets the item background drawable and white title and subtitle
        // text. Other module types keep the layout's default styling.
        if (connected) {
            if (Intrinsics.areEqual(this.getContext().getString(R.string.module_type), "app:wifi006")) {
                bindingHolder.getViewBinding().getRoot().setBackgroundResource(R.drawable.shape_wifi_item_bg);
                bindingHolder.getViewBinding().tvTitle.setTextColor(Color.parseColor("#ffffff"));
                bindingHolder.getViewBinding().tvSubtitle.setTextColor(Color.parseColor("#ffffff"));
            }
        }

    }
}
