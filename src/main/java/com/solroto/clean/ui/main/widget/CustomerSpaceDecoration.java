/*
 * Gives each horizontal list item a 27dp right gap, and only the first item a 16dp left inset.
 */
package com.solroto.clean.ui.main.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class CustomerSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any other position, including -1 for a view without one, gets no left inset.
        if (position == 0) {
            outRect.left = SizeUtils.dp2px(16.0F);
        } else {
            outRect.left = 0;
        }
        outRect.right = SizeUtils.dp2px(27.0F);
    }
}
