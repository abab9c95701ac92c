package com.solroto.clean.ui.accountdetection.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Account detection. */
public class AccountDetectionFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_account_detection);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(AccountDetectionFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
