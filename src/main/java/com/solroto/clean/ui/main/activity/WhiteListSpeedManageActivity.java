/*
 * Shows the speed-up white-list screen: onCreate sets the title and gives the back view a listener
 * built from this activity and kind 13; the class itself has no click handler.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** The speed-up white list. */
public class WhiteListSpeedManageActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_white_list_speed);
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
    }
}
