/*
 * A RecyclerView adapter over any entry type. A given function maps each entry to its File, which
 * supplies the shown name, the size and the size sums. The items list holds what is shown, and
 * checked holds the chosen entries. A row tap toggles the entry in checked and passes the live
 * checked list and its size to the listener. Callers fill items themselves. remove then drops
 * entries from both lists, so a gone entry cannot stay checked.
 */
package com.solroto.clean.tool.wechat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import com.relation.together2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Files with a check each (name and size); a tap checks or unchecks one and tells the listener. */
public class WxFileAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the checked items and how many they are. */
    public interface OnCheckListener {
        /**
         * The list given is the adapter's own checked list, not a copy, so callers copy it before
         * keeping it.
         */
        void onCheck(List list, int size);
    }

    /**
     * Callers add to this list directly. Except for remove, they call notifyDataSetChanged
     * themselves.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * The entries chosen by taps, in tap order; this list holds no duplicates because a tap
     * removes before it adds.
     */
    public final List<T> checked = new ArrayList<>();
    public OnCheckListener listener;
    /**
     * Maps an entry to its file; size and onBindViewHolder both depend on it.
     */
    private final Function<T, File> fileOf;

    public WxFileAdapter(Function<T, File> fileOf) {
        this.fileOf = fileOf;
    }

    /** Takes the items off the list. */
    public void remove(List<?> gone) {
        // Removal goes by equals, so entries without their own equals must be the same objects.
        items.removeAll(gone);
        checked.removeAll(gone);
        notifyDataSetChanged();
    }

    /** The total size of the items. */
    public long size(List<T> list) {
        long total = 0;
        for (T item : list) {
            // File.length gives 0 for a missing file. Files of 1,024 and 2,048 bytes sum to 3,072.
            total += fileOf.apply(item).length();
        }
        return total;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        File file = fileOf.apply(item);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(file.getName() + "  " + CleanUtils.formatFileSize(row.getContext(), file.length()));
        // The check state comes from checked, so rows reused for another entry show that entry's
        // state.
        row.setChecked(checked.contains(item));
        row.setOnClickListener(v -> {
            // remove returns true when the entry was checked, which unchecks it; otherwise it is
            // added, so each tap toggles.
            if (!checked.remove(item)) {
                checked.add(item);
            }
            row.setChecked(checked.contains(item));
            if (listener != null) {
                // The listener receives the live list and its count, for example 2 after checking
                // two rows.
                listener.onCheck(checked, checked.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
