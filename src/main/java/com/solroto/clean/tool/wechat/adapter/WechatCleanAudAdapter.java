package com.solroto.clean.tool.wechat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import com.relation.together2.R;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import java.util.ArrayList;
import java.util.List;

/** WeChat voice files with a check each; a tap checks or unchecks one and tells the listener. */
public class WechatCleanAudAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the checked voice files and how many they are. */
    public interface OnCheckListener {
        void onCheck(List list, int size);
    }

    public final List<CleanWxItemInfo> items = new ArrayList<>();
    public final List<CleanWxItemInfo> checked = new ArrayList<>();
    public OnCheckListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CleanWxItemInfo voice = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(voice.getFile().getName() + "  " + CleanUtils.formatFileSize(row.getContext(), voice.getFileSize()));
        row.setChecked(checked.contains(voice));
        row.setOnClickListener(v -> {
            if (!checked.remove(voice)) {
                checked.add(voice);
            }
            row.setChecked(checked.contains(voice));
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
