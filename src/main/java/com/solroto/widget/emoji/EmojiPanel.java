package com.solroto.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.relation.together2.R;

import emoji.EmojiPanelHolder;

/** A grid of emoji; a tap on one tells the listener which. */
public class EmojiPanel extends GridLayout {
    /** Told the emoji tapped. */
    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private final EmojiPanelHolder holder;

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(6);
        holder = new EmojiPanelHolder(this, getResources().getStringArray(R.array.emoji_panel));
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        holder.listener = listener;
    }
}
