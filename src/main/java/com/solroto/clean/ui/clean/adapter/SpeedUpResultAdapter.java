package com.solroto.clean.ui.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.BinaryClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.model.JunkResultWrapper;

import common.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed-up results under one group header: an app's main process as a plain row, any other
 * process (its name has a ':') as an item row. A tap on a row goes to the listener.
 */
public class SpeedUpResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_GROUP = 0;
    static final int TYPE_ITEM = 1;
    static final int TYPE_PLAIN = 2;

    public final List<JunkResultWrapper> items = new ArrayList<>();
    public OnItemClickListener<JunkResultWrapper> listener;

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_GROUP;
        }
        return items.get(position - 1).name.contains(":") ? TYPE_ITEM : TYPE_PLAIN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(inflater.inflate(R.layout.item_group, parent, false));
        }
        View row = inflater.inflate(R.layout.item_check, parent, false);
        return viewType == TYPE_ITEM ? new ItemViewHolder(row) : new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            ((TextView) holder.itemView.findViewById(R.id.tv_title))
                    .setText(holder.itemView.getContext().getString(R.string.speed_up_group, items.size()));
            return;
        }
        JunkResultWrapper item = items.get(position - 1);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(item.name);
        row.setChecked(item.checked);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).clickListener = listener;
            row.setOnClickListener(new BinaryClickDispatcher(holder, item, 1));
        } else {
            ((ItemViewHolder) holder).itemClickListener = listener;
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    /** The group header; its child line can be shown or hidden. */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final View childLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            childLayout = itemView.findViewById(R.id.layout_child);
        }
    }

    /** An item row. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> itemClickListener;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A plain row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
