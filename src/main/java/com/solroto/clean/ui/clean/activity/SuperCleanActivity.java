package com.solroto.clean.ui.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** The super clean screen: shows the junk size it was opened with, noting a fresh install. */
public final class SuperCleanActivity extends AppCompatActivity {

    /** Opens the screen from any context (the Application too, so in a new task). */
    public static void start(Context context, int cleanSize, int isInstall) {
        context.startActivity(new Intent(context, SuperCleanActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("cleanSize", cleanSize)
                .putExtra("isInstall", isInstall));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        boolean install = getIntent().getIntExtra("isInstall", 0) != 0;
        text.setText(getString(install ? R.string.super_clean_install : R.string.super_clean_size,
                getIntent().getIntExtra("cleanSize", 0)));
        setContentView(text);
    }
}
