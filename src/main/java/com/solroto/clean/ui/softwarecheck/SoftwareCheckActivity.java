/*
 * Software check screen: it sets its layout, adds the checking page on first creation only, and
 * fills the content text with each installed package's name and version.
 */
package com.solroto.clean.ui.softwarecheck;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;

/** The software check: the checking page's title bar over the installed apps with their versions. */
public final class SoftwareCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_check);
        // On recreation the fragment manager restores the page already added, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_page, new SoftCheckingFragment()).commit();
        }
        StringBuilder list = new StringBuilder();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            // The newline goes only between entries, so two packages give "a 1.0\nb 2.0" with no
            // trailing newline.
            list.append(list.length() == 0 ? "" : "\n").append(info.packageName).append(' ').append(info.versionName);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(list);
    }
}
