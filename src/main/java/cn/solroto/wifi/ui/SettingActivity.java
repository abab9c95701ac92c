package cn.solroto.wifi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulActivity;

/** Settings. */
public class SettingActivity extends StatefulActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_setting);
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 0));
    }

    /** The title bar's back: closes settings. */
    public static void handleClick(SettingActivity activity, View view) {
        activity.finish();
    }
}
