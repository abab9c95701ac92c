package com.xiaofan.privacy.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** Privacy settings; the title bar's back goes back as the system back does. */
public class PrivacySettingsActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_privacy);
    }
}
