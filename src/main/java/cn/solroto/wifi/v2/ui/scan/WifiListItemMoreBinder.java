/*
 * Binds a MoreItem row. No item data is shown; a tap anywhere on the row runs ExpandClickAction
 * with this binder, the counterpart to the collapse row.
 */
package cn.solroto.wifi.v2.ui.scan;

import binder.ItemBinderBase;

import cn.solroto.wifi.databinding.WifiItemMoreBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import click.ViewClicks;
import app.wifi.ExpandClickAction;
import app.wifi.MoreItem;

public final class WifiListItemMoreBinder extends ItemBinderBase<WifiItemMoreBinding> {
    @Override
    @SuppressWarnings("unchecked")
    public void convert(BaseViewHolder holder, Object item) {
        // The casts require a view-binding holder and a MoreItem; a mismatched registration in the
        // adapter fails here with ClassCastException.
        QuickViewBindingItemBinder.BinderVBHolder<WifiItemMoreBinding> bindingHolder = (QuickViewBindingItemBinder.BinderVBHolder<WifiItemMoreBinding>)holder;
        MoreItem data = (MoreItem)item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        ViewClicks.setOnClick(bindingHolder.getViewBinding().getRoot(),new ExpandClickAction(this));
    }
}
