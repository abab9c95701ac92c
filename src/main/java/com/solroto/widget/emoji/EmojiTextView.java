/*
 * Text view for one emoji, sized 24 sp so it scales with the user's font setting.
 */
package com.solroto.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** One emoji, drawn large enough to tap. */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }
}
