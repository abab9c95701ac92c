/*
 * Checking page of the software check: once its view exists it sets the title and hooks the back
 * button, and the static handler passes a back press to the host activity.
 */
package com.solroto.clean.ui.softwarecheck.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Software checking. */
public class SoftCheckingFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_soft_checking);
        view.findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 13));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(SoftCheckingFragment fragment, View view) {
        // Going through the dispatcher lets registered back callbacks and the fragment back stack
        // take the press first; requireActivity throws if detached.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
