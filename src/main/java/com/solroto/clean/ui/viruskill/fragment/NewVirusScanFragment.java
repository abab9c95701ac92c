package com.solroto.clean.ui.viruskill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Virus scan. */
public class NewVirusScanFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_new_virus_scan);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleViewClick(NewVirusScanFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
