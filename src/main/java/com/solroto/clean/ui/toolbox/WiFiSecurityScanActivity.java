package com.solroto.clean.ui.toolbox;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/**
 * The Wi-Fi security scan: shows the current network and its link speed; opened with
 * {@code type} {@link #TYPE_MEASURE} it is the speed measurement.
 */
public final class WiFiSecurityScanActivity extends AppCompatActivity {
    public static final int TYPE_MEASURE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
        boolean measure = getIntent().getIntExtra("type", 0) == TYPE_MEASURE;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getString(measure ? R.string.wifi_measure_title : R.string.wifi_security_title)
                + "\n" + getString(R.string.wifi_link_speed, info.getSSID(), Math.max(0, info.getLinkSpeed())));
        setContentView(text);
    }
}
