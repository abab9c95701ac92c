package com.solroto.clean.ui.main.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

import java.util.ArrayList;

/** Phone cooling: shows the apps running, which keep the phone warm. */
public class PhoneCoolingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_phone_cooling);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    /** Shows the running processes ({@code ActivityManager.RunningAppProcessInfo}): their count and names. */
    public void showProcess(ArrayList list) {
        StringBuilder text = new StringBuilder(getString(R.string.processes_running, list.size()));
        for (Object process : list) {
            text.append('\n').append(((ActivityManager.RunningAppProcessInfo) process).processName);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
