package com.solroto.base.stateful;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;

/** A screen under a title bar; the bar's back closes it. */
public class StatefulActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_page);
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 1));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(StatefulActivity activity, View view) {
        activity.finish();
    }
}
