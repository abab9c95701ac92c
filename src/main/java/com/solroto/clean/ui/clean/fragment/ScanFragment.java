package com.solroto.clean.ui.clean.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Scanning. */
public class ScanFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_scan);
        view.findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 7));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(ScanFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** Shows whether the scan is running or done. */
    public static void onScanStateChanged(ScanFragment fragment, Boolean scanning) {
        ((TextView) fragment.requireView().findViewById(R.id.tv_title)).setText(scanning ? R.string.scan_running : R.string.scan_done);
    }
}
