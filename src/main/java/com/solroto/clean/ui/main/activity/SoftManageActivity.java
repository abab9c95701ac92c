/*
 * Shows the software-management screen: onCreate sets the title and gives the back view a click
 * listener built from this activity and kind 7, and handleClick finishes the activity.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** Software management. */
public class SoftManageActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_soft_manage);
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 7));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(SoftManageActivity activity, View view) {
        // finish() ends this activity, so the screen under it in the task comes back.
        activity.finish();
    }
}
