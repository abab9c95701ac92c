package com.solroto.clean.tool.notify.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;

/** Guide to notification clean: a dialog asks for notification access, which the clean needs. */
public class NotifyCleanGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_page);
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_notify_clean);
        View guide = getLayoutInflater().inflate(R.layout.dialog_message, null);
        ((TextView) guide.findViewById(R.id.tv_message)).setText(R.string.notify_guide_message);
        ((TextView) guide.findViewById(R.id.tv_ok)).setText(R.string.notify_guide_open);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(guide).create();
        guide.findViewById(R.id.tv_ok).setOnClickListener(new ClickDispatcher(dialog, 2));
        dialog.show();
    }

    /** The guide's button: closes the dialog and opens the notification access settings. */
    public static void handleClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        dialog.getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
