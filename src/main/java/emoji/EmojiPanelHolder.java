package emoji;

import android.view.ViewGroup;

import app.ui.listener.BinaryClickDispatcher;

import com.solroto.widget.emoji.EmojiPanel;
import com.solroto.widget.emoji.EmojiTextView;

/** Fills a panel with one EmojiTextView per emoji; a tap on one goes to the listener as text. */
public final class EmojiPanelHolder {
    public EmojiPanel.OnEmojiClickListener listener;

    public EmojiPanelHolder(ViewGroup panel, String[] emojis) {
        for (String emoji : emojis) {
            EmojiTextView view = new EmojiTextView(panel.getContext(), null);
            view.setText(emoji);
            view.setOnClickListener(new BinaryClickDispatcher(this, view, 3));
            panel.addView(view);
        }
    }
}
