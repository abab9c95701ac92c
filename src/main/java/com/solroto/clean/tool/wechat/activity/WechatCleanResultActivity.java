package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clean.util.CleanUtils;
import app.ui.listener.AltClickDispatcher;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;
import com.solroto.clean.widget.CircleProgressView;

/**
 * The result of a clean: shows the title (extra "title"); once the ring is full, the size cleaned
 * (extra "data", bytes).
 */
public class WechatCleanResultActivity extends AppCompatActivity {
    private TextView sizeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
        sizeView = findViewById(R.id.tv_content);
        CircleProgressView progress = findViewById(R.id.circle_progress);
        progress.listener = new ActionDispatcher(this, 3);
        progress.start(1000);
    }

    /** Shows the size cleaned. */
    public static void onProgressFinished(WechatCleanResultActivity activity) {
        long bytes = activity.getIntent().getLongExtra("data", 0L);
        activity.sizeView.setText(activity.getString(R.string.clean_result_size, CleanUtils.formatFileSize(activity, bytes)));
    }
}
