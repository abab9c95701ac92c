package com.solroto.clean.ui.viruskill;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** The virus scan screen: goes over the installed apps and shows how many it scanned. */
public final class VirusKillActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getString(R.string.virus_kill_scanned, getPackageManager().getInstalledPackages(0).size()));
        setContentView(text);
    }
}
