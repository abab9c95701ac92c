package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.clean.util.CleanUtils;
import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import app.events.ClickListener;

/** The home card about this device: storage used and the device's model and Android version. */
public class HomeDeviceInfoFragment extends Fragment {

    public HomeDeviceInfoFragment() {
        super(R.layout.fragment_home_device_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        TextView storage = view.findViewById(R.id.tv_storage);
        storage.setOnClickListener(new ClickDispatcher(this, 6));
        storage.setText(getString(R.string.device_storage, CleanUtils.formatFileSize(requireContext(), total - stat.getAvailableBytes()),
                CleanUtils.formatFileSize(requireContext(), total)));
        TextView device = view.findViewById(R.id.tv_device);
        device.setOnClickListener(new AltClickDispatcher(this, 5));
        view.setOnClickListener(new ClickListener(this, 4));
        device.setText(getString(R.string.device_model, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE));
    }

    /** The storage line: opens the system storage settings. */
    public static void handleClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    /** The device line: opens the system page about the device. */
    public static void handleAltClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
    }

    /** The rest of the card: opens the system settings. */
    public static void handleViewClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
