/*
 * Routes a click that needs two captured objects, an owner and an extra item, to the matching
 * handler, chosen by an integer code set at construction. Both objects are cast only when the
 * click arrives, so the pair must match the types the chosen branch expects. Two branches forward
 * to listeners held by the owner and do nothing when that listener is null.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.solroto.wifi.ui.WifiDetailActivity;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.widget.emoji.EmojiPanel;
import com.solroto.widget.emoji.EmojiTextView;

import emoji.EmojiPanelHolder;

import model.WifiDataItem;

import common.OnItemClickListener;

public final class BinaryClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Item tied to the click; its type depends on kind, for example a WifiDataItem for code 0.
     */
    public final Object extra;

    public BinaryClickDispatcher(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WifiDetailActivity.handleItemClick((WifiDetailActivity) this.owner, (WifiDataItem) this.extra, view);
                break;
            case 1:
                SpeedUpResultAdapter.ViewHolder holder = (SpeedUpResultAdapter.ViewHolder) this.owner;
                JunkResultWrapper item = (JunkResultWrapper) this.extra;
                OnItemClickListener<JunkResultWrapper> itemClickListener = holder.clickListener;
                if (itemClickListener != null) {
                    // The position is read when the click happens, so it reflects the holder's
                    // current place in the adapter, not where it was when bound.
                    itemClickListener.onItemClick(view, item, holder.getAdapterPosition());
                }
                break;
            case 2:
                WhiteListInstallPackageAdapter.handleClick((WhiteListInstallPackageAdapter) this.owner, (AppInfoBean) this.extra, view);
                break;
            // Any code other than 0, 1 and 2 treats the pair as an emoji panel holder and its text
            // view.
            default:
                EmojiPanelHolder panelHolder = (EmojiPanelHolder) this.owner;
                EmojiTextView emojiTextView = (EmojiTextView) this.extra;
                Intrinsics.checkNotNullParameter(panelHolder, "this$0");
                Intrinsics.checkNotNullParameter(emojiTextView, "$emojiTextView");
                EmojiPanel.OnEmojiClickListener onEmojiClickListener = panelHolder.listener;
                if (onEmojiClickListener != null) {
                    // Passes the cell's current text as a String, so the listener gets the emoji
                    // itself rather than the view.
                    onEmojiClickListener.onEmojiClick(emojiTextView.getText().toString());
                }
                break;
        }
    }
}
