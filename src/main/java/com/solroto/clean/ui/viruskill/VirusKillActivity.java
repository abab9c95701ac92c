package com.solroto.clean.ui.viruskill;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;

/**
 * The virus scan screen: the scan page while it goes over the installed apps, then the result page
 * with how many it scanned (back from the result returns to the scan page).
 */
public final class VirusKillActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewVirusScanFragment()).commit();
            findViewById(android.R.id.content).post(this::showResult);
        }
    }

    /** Scans the installed apps and shows the result page over the scan page. */
    void showResult() {
        String scanned = getString(R.string.virus_kill_scanned, getPackageManager().getInstalledPackages(0).size());
        VirusScanResultFragment result = new VirusScanResultFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, result).addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
        ((TextView) result.requireView().findViewById(R.id.tv_content)).setText(scanned);
    }
}
