package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;

/** A row of tabs with one marked as selected; a tap tells the listener the tab's index. */
public class PhoneAccessBelowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the index of the tapped tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public final String[] titles;
    public OnTabSelectedListener listener;
    public int selected = -1;

    public PhoneAccessBelowAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tab = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        tab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tab) {
        };
        tab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView tab = (CheckedTextView) holder.itemView;
        tab.setText(titles[position]);
        tab.setChecked(position == selected);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
