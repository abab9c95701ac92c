/*
 * Binds a CollapseItem row. It reads nothing from the item and only makes a tap anywhere on the
 * row run CollapseClickAction, which receives this binder.
 */
package cn.solroto.wifi.v2.ui.scan;

import binder.ItemBinderBase;

import cn.solroto.wifi.databinding.WifiItemCollapseBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import click.ViewClicks;
import app.wifi.CollapseClickAction;
import app.wifi.CollapseItem;

public final class WifiListItemCollapseBinder extends ItemBinderBase<WifiItemCollapseBinding> {
    @Override
    @SuppressWarnings("unchecked")
    public void convert(BaseViewHolder holder, Object item) {
        // Both casts assume the adapter registered this binder for CollapseItem with view-binding
        // holders; any other type throws ClassCastException.
        QuickViewBindingItemBinder.BinderVBHolder<WifiItemCollapseBinding> bindingHolder = (QuickViewBindingItemBinder.BinderVBHolder<WifiItemCollapseBinding>)holder;
        CollapseItem data = (CollapseItem)item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        // A new action object is attached each time a holder is bound, so recycled rows always
        // point at this binder.
        ViewClicks.setOnClick(bindingHolder.getViewBinding().getRoot(),new CollapseClickAction(this));

    }
}
