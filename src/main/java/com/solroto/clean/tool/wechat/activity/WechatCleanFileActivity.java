package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** WeChat file clean. */
public class WechatCleanFileActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_wechat_file);
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(WechatCleanFileActivity activity, View view) {
        activity.finish();
    }
}
