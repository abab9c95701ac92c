/*
 * Shows how many app processes are running and their names. onCreate copies the running-process
 * list into an ArrayList, hands it to a MultiCallbackListener over a PhoneCoolingPresenter with
 * kind 0, and showProcess writes the text. Back closes the screen directly.
 */
package com.solroto.clean.ui.main.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

import java.util.ArrayList;
import listeners.MultiCallbackListener;
import presenter.PhoneCoolingPresenter;
import io.reactivex.Observable;

/** Phone cooling: shows the apps running, which keep the phone warm. */
public class PhoneCoolingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_phone_cooling);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // With no scheduler given, the callable runs and delivers at once on the main thread
        // during onCreate.
        Observable.fromCallable(() -> new ArrayList<>(getSystemService(ActivityManager.class).getRunningAppProcesses()))
                .subscribe(new MultiCallbackListener(new PhoneCoolingPresenter(this), 0));
    }

    /** Shows the running processes ({@code ActivityManager.RunningAppProcessInfo}): their count and names. */
    public void showProcess(ArrayList list) {
        // The count line comes first, and each process then adds one line with its name.
        StringBuilder text = new StringBuilder(getString(R.string.processes_running, list.size()));
        for (Object process : list) {
            // Each element is cast, so the list must hold only RunningAppProcessInfo objects.
            text.append('\n').append(((ActivityManager.RunningAppProcessInfo) process).processName);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
