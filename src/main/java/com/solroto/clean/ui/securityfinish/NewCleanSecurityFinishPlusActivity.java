package com.solroto.clean.ui.securityfinish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** The finish page of a security check. */
public class NewCleanSecurityFinishPlusActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_security_finish);
    }

    /** The title bar's back: closes the page. */
    public static void handleViewClick(NewCleanSecurityFinishPlusActivity activity, View view) {
        activity.finish();
    }
}
