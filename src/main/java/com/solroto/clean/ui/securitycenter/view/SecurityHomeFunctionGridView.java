package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** The security centre's grid of functions. */
public class SecurityHomeFunctionGridView extends GridLayout {

    public SecurityHomeFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One function: its title and the key it stands for. */
    public static class Item {
        public final String title;
        public final String data;

        public Item(String title, String data) {
            this.title = title;
            this.data = data;
        }
    }
}
