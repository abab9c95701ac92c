package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.List;

/**
 * The super power-saving screen: stops the apps running in the background, then shows on the
 * finish page how many; opened with {@code autoClick} it starts at once.
 */
public class PhoneSuperPowerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.super_power_saving_hint);
        setContentView(text);
        text.setOnClickListener(new ClickDispatcher(this, 9));
        if (getIntent().getBooleanExtra("autoClick", false)) {
            startPowerSaving();
        }
    }

    /** Stops the background apps and opens the finish page with their count. */
    public void startPowerSaving() {
        List<String> apps = PhoneCleanActivity.runningApps(this);
        PhoneCleanActivity.stopApps(this, apps);
        startActivity(new Intent(this, NewCleanFinishPlusActivity.class)
                .putExtra("title", getString(R.string.tool_super_power_saving))
                .putExtra("num", String.valueOf(apps.size()))
                .putExtra("unit", getString(R.string.unit_apps)));
        finish();
    }

    /** The power-saving hint, tapped: starts saving. */
    public static void handleClick(PhoneSuperPowerActivity activity, View view) {
        activity.startPowerSaving();
    }
}
