package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** The WeChat clean result, shown by the cleaned-animation view. */
public class WechatClean2ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean2_result);
    }

    /** The animation view's back: the clean is done, so the result screen closes. */
    public static void onCleanFinished(WechatClean2ResultActivity activity) {
        activity.finish();
    }
}
