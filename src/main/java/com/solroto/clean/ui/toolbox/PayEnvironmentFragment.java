package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Payment environment check. */
public class PayEnvironmentFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_pay_environment);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(PayEnvironmentFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
