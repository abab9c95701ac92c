package com.solroto.clean.ui.clean;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;

/** The clean tab; without storage access it first says that cleaning needs it. */
public class CleanMainFragment extends BaseCleanMainFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            View content = getLayoutInflater().inflate(R.layout.dialog_message, null);
            ((TextView) content.findViewById(R.id.tv_message)).setText(R.string.storage_needed);
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
            dialog.show();
        }
    }

    /** The dialog's button: closes it and opens this app's page in the system settings to grant access. */
    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        dialog.getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", dialog.getContext().getPackageName(), null)));
    }
}
