package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listener.ClickDispatcher;

/** A bar recommending one function; a tap passes that function's key to the listener. */
public class SecurityHomeRecommendBarView extends AppCompatTextView {
    /** Told the key of the recommended function when the bar is tapped. */
    public interface Listener {
        void onItemSelected(String data);
    }

    public Listener listener;
    public SecurityHomeFunctionGridView.Item selectedItem;

    public SecurityHomeRecommendBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 12));
    }
}
