package com.solroto.base.stateful;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.relation.together2.R;

/** A page under a title bar; the bar's back goes back from it. */
public class StatefulFragment extends Fragment {

    public StatefulFragment() {
        super(R.layout.layout_title_page);
    }

    /** The title bar's back: goes back, as the system back would. */
    public static void handleClick(StatefulFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
