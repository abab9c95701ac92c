package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The home table of tools. */
public class HomeToolTableView extends LinearLayout {
    /** Told of a tap on a tool. */
    public interface OnToolClickListener {
        void onClick();
    }

    public HomeToolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
