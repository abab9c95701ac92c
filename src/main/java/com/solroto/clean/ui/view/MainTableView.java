package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;

import java.util.ArrayList;
import java.util.List;

/** A table of items, two a row; a tap on an item goes to {@link #onItemClick} with that item. */
public class MainTableView extends RecyclerView {
    /** Told which item was tapped. */
    public interface OnItemClick {
        void onItemClicked(Object item);
    }

    public OnItemClick onItemClick;
    public final RecycleViewAdapter adapter = new RecycleViewAdapter(this);

    public MainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        setAdapter(adapter);
    }

    /** The table's cells, one per item of {@link #mData}. */
    public static class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ItemViewHolder> {
        public final MainTableView owner;
        public final List<Object> mData = new ArrayList<>();

        RecycleViewAdapter(MainTableView owner) {
            this.owner = owner;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(mData.get(position)));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /** One cell. */
        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public final RecycleViewAdapter adapter;

            public ItemViewHolder(RecycleViewAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
            }
        }
    }
}
