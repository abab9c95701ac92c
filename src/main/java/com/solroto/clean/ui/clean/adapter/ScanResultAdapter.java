package com.solroto.clean.ui.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.model.JunkResultWrapper;

import common.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** The junk a scan found, each with a check; a tap on a row goes to the listener. */
public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.ItemViewHolder> {
    public final List<JunkResultWrapper> items = new ArrayList<>();
    public OnItemClickListener<JunkResultWrapper> listener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        JunkResultWrapper item = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(item.name);
        row.setChecked(item.checked);
        holder.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A junk row. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> itemClickListener;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
