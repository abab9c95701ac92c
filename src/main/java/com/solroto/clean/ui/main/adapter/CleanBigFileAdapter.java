/*
 * Lists big files as text rows of name and formatted size. Each row tap builds a new confirmation
 * dialog. Its OK listener carries this adapter, the item and the dialog, and handleDialogClick
 * then deletes the file, drops the entry from items and redraws the list. The public items list is
 * the adapter's only state; code that fills it must call a notify method itself.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.BigFileInfoEntity;

import java.util.ArrayList;
import java.util.List;
import app.events.ClickHandler;
import app.events.ClickRouter;

/** Rows of big files: name and size; a tap on one asks whether to delete it. */
public class CleanBigFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are shown in list order; getItemCount and onBindViewHolder read this list directly, so
     * changes appear only after a notify call.
     */
    public final List<BigFileInfoEntity> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BigFileInfoEntity item = items.get(position);
        TextView row = (TextView) holder.itemView;
        // The size shown is the one BigFileInfoEntity stored when it was built, not the file's
        // length now.
        row.setText(item.file.getName() + "  " + CleanUtils.formatFileSize(row.getContext(), item.size));
        row.setOnClickListener(v -> {
            // A fresh dialog is built on every tap; the item captured here is the one bound to
            // this row when the tap's listener was set.
            Dialog dialog = new Dialog(v.getContext());
            dialog.setContentView(R.layout.dialog_ok_cancel);
            // The OK listener keeps the adapter, item and dialog so the handler can reach all
            // three; Cancel keeps only the dialog.
            dialog.findViewById(R.id.tv_ok).setOnClickListener(new ClickHandler(this, item, dialog, 2));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new ClickRouter(dialog, 14));
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(v.getContext().getString(R.string.big_file_delete_ask, item.file.getName()));
            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The dialog's OK: deletes the file, takes it off the list and closes the dialog. */
    public static void handleDialogClick(CleanBigFileAdapter adapter, BigFileInfoEntity item, Dialog dialog, View view) {
        item.file.delete();
        // remove(Object) matches by equals, which BigFileInfoEntity does not override, so this
        // removes that same instance.
        adapter.items.remove(item);
        // The whole list is redrawn because the removed position is not tracked.
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
