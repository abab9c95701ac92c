/*
 * Shows the settings page: it sets the title text, then gives the back, title, permission and
 * privacy views each a listener object built with this activity and an int. The static handlers
 * take the activity as an argument and either finish it or start PermissionActivity or
 * PrivacySettingsActivity with an explicit intent.
 */
package cn.solroto.wifi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;
import app.events.ClickRouter;
import app.events.ClickListener;
import listeners.ViewClickListener;

/** Settings: rows leading to the permission and privacy settings. */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_setting);
        // Listeners are attached after setContentView, because findViewById returns null before
        // the layout is set and this call would then throw NullPointerException.
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.tv_title).setOnClickListener(new ClickRouter(this, 1));
        findViewById(R.id.tv_permission).setOnClickListener(new ClickListener(this, 1));
        findViewById(R.id.tv_privacy).setOnClickListener(new ViewClickListener(this, 2));
    }

    /** The title bar's back: closes settings. */
    public static void handleClick(SettingActivity activity, View view) {
        activity.finish();
    }

    /** The permissions row: opens the permission settings. */
    public static void handleViewClick(SettingActivity activity, View view) {
        // The settings page is not finished, so back from the permission screen returns here; the
        // privacy row works the same way.
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }

    /** The privacy row: opens the privacy settings. */
    public static void onViewClicked(SettingActivity activity, View view) {
        activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
    }
}
