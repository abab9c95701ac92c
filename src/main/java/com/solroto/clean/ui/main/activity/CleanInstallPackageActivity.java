package com.solroto.clean.ui.main.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

/** Installed-package management: lists the apps the user installed. */
public class CleanInstallPackageActivity extends AppCompatActivity {
    final InstallPackageManageAdapter adapter = new InstallPackageManageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_install_package);
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                adapter.items.add(new AppInfoBean(String.valueOf(app.loadLabel(pm)), app.packageName));
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.apps_found, adapter.items.size()));
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(CleanInstallPackageActivity activity, View view) {
        activity.finish();
    }
}
