/*
 * Stand-in for the news SDK's tabbed news view: no news feed is fetched. Once set up it shows a
 * plain placeholder where the news list would be.
 */
package cn.spring.mad.bdnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public class NewsTabView extends FrameLayout {

    public NewsTabView(Context context) {
        super(context);
    }

    public NewsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager fragmentManager) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("NEWS");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFF5F6B7A);
        placeholder.setBackgroundColor(0xFFE8ECF1);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
