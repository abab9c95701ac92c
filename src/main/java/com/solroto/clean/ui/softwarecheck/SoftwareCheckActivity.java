package com.solroto.clean.ui.softwarecheck;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** The software check: lists the installed apps with their versions. */
public final class SoftwareCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder list = new StringBuilder(getString(R.string.software_check_title));
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            list.append('\n').append(info.packageName).append(' ').append(info.versionName);
        }
        TextView text = new TextView(this);
        text.setText(list);
        setContentView(text);
    }
}
