package com.solroto.clean.ui.toolbox;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/**
 * The Wi-Fi security scan: the check page with the items to check, then the result page with the
 * current network and its link speed (back from the result returns to the check page); opened with
 * {@code type} {@link #TYPE_MEASURE} it is the speed measurement.
 */
public final class WiFiSecurityScanActivity extends AppCompatActivity {
    public static final int TYPE_MEASURE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WiFiSecurityMeasureFragment()).commit();
            findViewById(android.R.id.content).post(this::showResult);
        }
    }

    /** Reads the current network and its link speed and shows them on the result page over the check page. */
    void showResult() {
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
        boolean measure = getIntent().getIntExtra("type", 0) == TYPE_MEASURE;
        String text = getString(measure ? R.string.wifi_measure_title : R.string.wifi_security_title)
                + "\n" + getString(R.string.wifi_link_speed, info.getSSID().replace("\"", ""), Math.max(0, info.getLinkSpeed()));
        WifiSecurityResultFragment result = new WifiSecurityResultFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, result).addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
        ((TextView) result.requireView().findViewById(R.id.tv_content)).setText(text);
    }
}
