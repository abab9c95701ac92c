package com.solroto.clean.ui.usercenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Permissions: leads to the system page where this app's permissions are managed. */
public class PermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_action);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_permission);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.permission_hint) + "\n" + getString(R.string.permission_guide));
        TextView open = findViewById(R.id.tv_action);
        open.setText(R.string.permission_open);
        open.setOnClickListener(new AltClickDispatcher(this, 12));
        // Kinds past 13 all reach this screen's handler.
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 14));
    }

    /** Back from the settings: the floating guide is no longer needed. */
    @Override
    protected void onResume() {
        super.onResume();
        stopService(new Intent(this, FloatingImageDisplayService.class));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(PermissionActivity activity, View view) {
        activity.finish();
    }

    /** The settings button: opens this app's page in the system settings. */
    public static void handleAltClick(PermissionActivity activity, View view) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** The hint: shows the floating guide to enabling the permissions. */
    public static void handleViewClick(PermissionActivity activity, View view) {
        activity.startService(new Intent(activity, FloatingImageDisplayService.class));
    }
}
