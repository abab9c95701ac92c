package com.solroto.clean.ui.accwidget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;

/** Shown when a clean started from the desktop widget has finished. */
public class AccDesktopCleanFinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_action);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_acc_finish);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.acc_finish_message);
        TextView desktop = findViewById(R.id.tv_action);
        desktop.setText(R.string.acc_finish_desktop);
        desktop.setOnClickListener(new AltClickDispatcher(this, 3));
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 3));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.finish();
    }

    /** The desktop button: goes to the home screen and closes this one. */
    public static void handleAltClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        activity.finish();
    }
}
