package com.solroto.base.stateful;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;

/** A page under a title bar; the bar's back goes back from it. */
public class StatefulFragment extends Fragment {

    public StatefulFragment() {
        super(R.layout.layout_title_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 1));
    }

    /** The title bar's back: goes back, as the system back would. */
    public static void handleClick(StatefulFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
