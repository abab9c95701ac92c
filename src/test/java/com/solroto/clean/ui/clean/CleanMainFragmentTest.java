/*
 * Checks the storage-permission path of the clean main fragment. Without storage access, adding
 * the fragment to a bare host activity shows an alert dialog. Passing that dialog's OK button to
 * the fragment's static onDialogButtonClick handler must close the dialog and open this app's
 * system details settings page.
 */
package com.solroto.clean.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CleanMainFragmentTest {

    @Test
    public void withoutStorageAccessTheDialogLeadsToTheAppSettings() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment synchronously, so the dialog already exists when the
        // next line reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CleanMainFragment()).commitNow();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("清理需要存储权限", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        CleanMainFragment.onDialogButtonClick(dialog, dialog.findViewById(R.id.tv_ok));

        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The settings intent points at this app through a package: URI built from the host's
        // package name.
        assertEquals("package:" + host.getPackageName(), opened.getData().toString());
    }
}
