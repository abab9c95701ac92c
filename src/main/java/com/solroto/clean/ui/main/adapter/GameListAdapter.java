/*
 * Shows games as checkable rows and keeps the checked ones in a separate public list, in the order
 * they were tapped. Each tap toggles the game in checked, redraws the mark from that list and, if
 * a listener is set, passes it the checked list and its size.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Games with a check each; a tap checks or unchecks one and tells the listener. */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the checked games and how many they are. */
    public interface OnCheckListener {
        void onCheck(List list, int size);
    }

    public final List<AppInfoBean> items = new ArrayList<>();
    /**
     * Membership uses equals, which AppInfoBean does not override, so it is by instance; the
     * listener is given this same list, not a copy.
     */
    public final List<AppInfoBean> checked = new ArrayList<>();
    public OnCheckListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfoBean game = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(game.appName);
        // Set on every bind because recycled rows keep the previous mark.
        row.setChecked(checked.contains(game));
        row.setOnClickListener(v -> {
            // remove returns false when the game was not checked, so one call both unchecks and
            // detects the add case: the first tap adds the game, a second tap removes it.
            if (!checked.remove(game)) {
                checked.add(game);
            }
            row.setChecked(checked.contains(game));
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
