package com.solroto.clean.ui.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Installed apps; a tap on one opens its page in the system settings, where it is managed. */
public class InstallPackageManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AppInfoBean> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A tap on an app: opens its page in the system settings. */
    public static void onItemViewClicked(InstallPackageManageAdapter adapter, AppInfoBean app, View view) {
        view.getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", app.packageName, null)));
    }
}
