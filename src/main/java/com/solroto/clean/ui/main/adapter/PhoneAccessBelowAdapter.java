/*
 * Draws a row of tabs from a fixed title array. Only the tab at index selected is marked selected
 * and coloured progress_ring; the others use battery_text. A tap only reports the tab's position
 * to the listener and does not change selected, so the caller must set selected and notify for the
 * highlight to move.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;

/** A row of tabs with the selected one in the accent colour; a tap tells the listener the tab's index. */
public class PhoneAccessBelowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the index of the tapped tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public final String[] titles;
    public OnTabSelectedListener listener;
    /**
     * -1 means no tab is selected, since no position equals it.
     */
    public int selected = -1;

    public PhoneAccessBelowAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tab = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        // Replaces the inflated width so each tab is only as wide as its text.
        tab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tab) {
        };
        // Set once per holder and reads the adapter position at tap time, so a recycled holder
        // reports the tab it now shows; the position can be NO_POSITION (-1) during a layout
        // change.
        tab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        tab.setText(titles[position]);
        tab.setSelected(position == selected);
        // Example: with selected = 2, tab 2 gets progress_ring and tabs 0, 1 and 3 get
        // battery_text.
        tab.setTextColor(tab.getContext().getColor(position == selected ? R.color.progress_ring : R.color.battery_text));
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
