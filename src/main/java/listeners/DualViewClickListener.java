/*
 * Click listener that routes a click by an integer type to one of five handlers. Each handler uses
 * a target and an extra object. Both objects are stored untyped and cast only when a click
 * arrives, so a type paired with the wrong objects fails then with a ClassCastException.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import callbacks.DialogCallback;

import cn.solroto.wifi.WiFiHomeFragment;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import common.OnItemClickListener;

/**
 * 根据类型把点击事件连同附加对象分发给对应的处理方法
 */
public final class DualViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a handler. Any other value, negative included, goes to the
     * install-package handler.
     */
    public final int type;
    public final Object target, extra;

    public DualViewClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WiFiHomeFragment.openWifiDetail((Context) target, (WiFiHomeFragment) extra, view);
                break;
            case 1:
                ((AlertDialog) target).dismiss();
                ((DialogCallback) extra).onConfirm();
                break;
            case 2:
                ScanResultAdapter.ItemViewHolder holder = (ScanResultAdapter.ItemViewHolder) target;
                OnItemClickListener<JunkResultWrapper> itemClickListener = holder.itemClickListener;
                // An unset item listener makes the click a no-op. The position is read when the
                // click happens, not when the listener is built.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, (JunkResultWrapper) extra, holder.getAdapterPosition());
                }
                break;
            case 3:
                SpeedUpResultAdapter.ItemViewHolder itemHolder = (SpeedUpResultAdapter.ItemViewHolder) target;
                OnItemClickListener<JunkResultWrapper> speedUpItemClickListener = itemHolder.itemClickListener;
                // Same null guard as type 2, for the speed-up list's holder.
                if (null != speedUpItemClickListener) {
                    speedUpItemClickListener.onItemClick(view, (JunkResultWrapper) extra, itemHolder.getAdapterPosition());
                }
                break;
            default:
                // Reached by every type not matched above.
                InstallPackageManageAdapter.onItemViewClicked((InstallPackageManageAdapter) target, (AppInfoBean) extra, view);
                break;
        }
    }
}
