/*
 * Lists the white-listed apps by name. Each row gets a listener built from this adapter, the app
 * and kind 2. handleClick removes that app from items and redraws the list. Removal only changes
 * this in-memory list.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.BinaryClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/** The apps on the install-package white list; a tap on one takes it off the list. */
public class WhiteListInstallPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AppInfoBean> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfoBean app = items.get(position);
        ((TextView) holder.itemView).setText(app.appName);
        holder.itemView.setOnClickListener(new BinaryClickDispatcher(this, app, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A tap on an app: takes it off the white list. */
    public static void handleClick(WhiteListInstallPackageAdapter adapter, AppInfoBean app, View view) {
        // remove(Object) matches by equals, which AppInfoBean does not override, so only the bound
        // instance is removed; if that app is already gone, nothing is removed.
        adapter.items.remove(app);
        // The full list is redrawn so the rows after the removed one move up.
        adapter.notifyDataSetChanged();
    }
}
