package com.solroto.clean.ui.finish;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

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
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(intent.getStringExtra("title") + "\n" + result);
        setContentView(text);
    }
}
