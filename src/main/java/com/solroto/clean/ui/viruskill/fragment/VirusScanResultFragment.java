package com.solroto.clean.ui.viruskill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.relation.together2.R;

/** The virus scan result; its done button closes the screen. */
public class VirusScanResultFragment extends Fragment {

    public VirusScanResultFragment() {
        super(R.layout.layout_title_action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_virus_scan_result);
        ((TextView) view.findViewById(R.id.tv_action)).setText(R.string.action_done);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(VirusScanResultFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The done button: closes the screen showing the result. */
    public static void onViewClicked(VirusScanResultFragment fragment, View view) {
        fragment.requireActivity().finish();
    }
}
