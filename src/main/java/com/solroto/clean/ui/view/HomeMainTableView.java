package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The home table of the main functions; a tap on one tells its index. */
public class HomeMainTableView extends MainTableView {
    /** Told the index of the tapped item. */
    public interface OnItemClickListener {
        void onItemSelected(int index);
    }

    public HomeMainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = item -> listener.onItemSelected(adapter.mData.indexOf(item));
    }
}
