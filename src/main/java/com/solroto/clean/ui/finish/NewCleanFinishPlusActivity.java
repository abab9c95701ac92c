package com.solroto.clean.ui.finish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.MainActivity;
import com.relation.together2.R;
import app.events.ClickListener;
import app.events.ClickRouter;
import listeners.ViewClickListener;

/**
 * The finish page of a tool: its {@code title}, then what was done ({@code num} and {@code unit}),
 * or that there was nothing to do when opened {@code unused} or without {@code num}.
 */
public final class NewCleanFinishPlusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A tool that found nothing to do sends no num either.
        String result = intent.getBooleanExtra("unused", false) || intent.getStringExtra("num") == null ? getString(R.string.finish_unused)
                : getString(R.string.finish_done, intent.getStringExtra("num"), intent.getStringExtra("unit"));
        setContentView(R.layout.activity_clean_finish);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(result);
        findViewById(R.id.tv_action).setOnClickListener(new ClickListener(this, 7));
        findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 10));
        findViewById(R.id.tv_home).setOnClickListener(new ViewClickListener(this, 8));
    }

    /** The title bar's back: closes the page. */
    public static void handleClick(NewCleanFinishPlusActivity activity, View view) {
        activity.finish();
    }

    /** The done button: closes the page. */
    public static void handleViewClick(NewCleanFinishPlusActivity activity, View view) {
        activity.finish();
    }

    /** The home button: goes back to the home screen. */
    public static void onViewClicked(NewCleanFinishPlusActivity activity, View view) {
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
