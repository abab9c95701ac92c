package com.solroto.clean.ui.viruskilloverall;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.AltClickDispatcher;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;


/** Full virus kill: asks for storage access, which the scan needs, and shows the answer. */
public class VirusKillOverallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_virus_kill);
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionDispatcher(this, 1)::accept)
                .launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Shows whether storage access was granted, and so whether the scan can run. */
    public static void onResult(VirusKillOverallActivity activity, Boolean granted) {
        ((TextView) activity.findViewById(R.id.tv_content))
                .setText(granted ? R.string.virus_kill_ready : R.string.virus_kill_denied);
    }

    /** Whether a progress value still belongs to the kill, i.e. is at most its end. */
    public static boolean filterProgress(ProgressLimit end, Long value) {
        return value <= end.max;
    }
}
