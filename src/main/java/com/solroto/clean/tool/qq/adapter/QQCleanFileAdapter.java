package com.solroto.clean.tool.qq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import com.relation.together2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** QQ files with a check each; a tap checks or unchecks one and tells the listener. */
public class QQCleanFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the checked files and how many they are. */
    public interface OnCheckListener {
        void onCheck(List list, int size);
    }

    public final List<File> items = new ArrayList<>();
    public final List<File> checked = new ArrayList<>();
    public OnCheckListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(file.getName() + "  " + CleanUtils.formatFileSize(row.getContext(), file.length()));
        row.setChecked(checked.contains(file));
        row.setOnClickListener(v -> {
            if (!checked.remove(file)) {
                checked.add(file);
            }
            row.setChecked(checked.contains(file));
            if (listener != null) {
                listener.onCheck(checked, checked.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
