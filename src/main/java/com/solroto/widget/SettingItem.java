/*
 * Settings row laid out horizontally: a title that takes the spare width, and a text after it
 * pushed to the right end. The title comes from android:title in the layout, and setRightText
 * changes only the right text.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: its title ({@code android:title}) on the left, a text on the right. */
public class SettingItem extends LinearLayout {
    private final TextView rightText;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Index 0 below refers to this array's only entry, android.R.attr.title; if it is absent
        // the title is null and shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        title.setTextColor(0xFF1F2933);
        // Recycled once the title is read; the array must not be used after this.
        a.recycle();
        rightText = new TextView(context);
        rightText.setTextColor(0xFF8A96A3);
        // Width 0 with weight 1 gives the title all the width the right text leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }
}
