/*
 * Shows the attached image URIs followed by one add cell, so the count is always the number of
 * images plus one. The constructor registers a GetContent launcher with the host's result
 * registry. The add cell's listener carries this adapter and kind 10, and handleClick launches the
 * picker. A picked URI is appended to images and the grid is redrawn; a cancelled pick delivers
 * null and changes nothing.
 */
package com.solroto.clean.ui.main.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/** The images attached to a question report, then a "+" cell that adds one from the gallery. */
public class QuestionReportImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Uri> images = new ArrayList<>();
    private final ActivityResultLauncher<String> picker;

    public QuestionReportImgAdapter(ComponentActivity host) {
        // Registering through the registry with an explicit key is not tied to a lifecycle, so the
        // launcher stays registered until unregister is called on it.
        picker = host.getActivityResultRegistry().register("question_report_img",
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        images.add(uri);
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is used for image positions and type 1 for the last position; for example, with 2
        // images, positions 0 and 1 are images and 2 is the add cell.
        return position < images.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ImageView image = new ImageView(parent.getContext());
            // Each image cell is 80 by 80 dp, converted to pixels.
            image.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(80), DisplayUtils.dp2px(80)));
            return new RecyclerView.ViewHolder(image) {
            };
        }
        TextView add = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        add.setText("+");
        add.setOnClickListener(new ClickDispatcher(this, 10));
        return new RecyclerView.ViewHolder(add) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add cell has nothing to bind; its text and listener were set when it was created.
        if (position < images.size()) {
            ((ImageView) holder.itemView).setImageURI(images.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return images.size() + 1;
    }

    /** The "+" cell: picks an image from the gallery to attach. */
    public static void handleClick(QuestionReportImgAdapter adapter, View view) {
        adapter.picker.launch("image/*");
    }
}
