/*
 * Shows music entries as checkable rows. Each row's check state lives in its MusciInfoBean, not in
 * the view, so a rebound row shows the stored state. Every row gets a listener built from this
 * adapter, the bean and kind 2. onMusicItemClick flips the bean's flag and then sets the view's
 * mark from it.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.util.ArrayList;
import java.util.List;
import app.ui.listener.DispatchingClickListener;

/** Music files with a check each; a tap on one chooses or unchooses it. */
public class CleanMusicManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MusciInfoBean> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusciInfoBean music = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(music.name);
        // Set on every bind because a recycled row still shows the mark of the entry it held
        // before.
        row.setChecked(music.checked);
        row.setOnClickListener(new DispatchingClickListener(this, music, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A tap on a music file: chooses or unchooses it. */
    public static void onMusicItemClick(CleanMusicManageAdapter adapter, MusciInfoBean music, View view) {
        // The flag is flipped first and the view is set from it, so the two always agree: false
        // becomes true, and a second tap turns it back to false.
        music.checked = !music.checked;
        ((CheckedTextView) view).setChecked(music.checked);
    }
}
