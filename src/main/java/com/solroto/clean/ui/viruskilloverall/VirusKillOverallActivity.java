package com.solroto.clean.ui.viruskilloverall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

import hc.s_2;

/** Full virus kill: asks for storage access, which the scan needs, and shows the answer. */
public class VirusKillOverallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_virus_kill);
    }

    /** Shows whether storage access was granted, and so whether the scan can run. */
    public static void onResult(VirusKillOverallActivity activity, Boolean granted) {
        ((TextView) activity.findViewById(R.id.tv_content))
                .setText(granted ? R.string.virus_kill_ready : R.string.virus_kill_denied);
    }

    /** Whether a progress value still belongs to the kill, i.e. is at most its end. */
    public static boolean filterProgress(s_2 end, Long value) {
        return value <= end.max;
    }
}
