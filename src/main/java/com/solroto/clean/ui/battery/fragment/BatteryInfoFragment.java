package com.solroto.clean.ui.battery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Battery information. */
public class BatteryInfoFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_battery_info);
    }

    /** The title bar's back: goes back from the page. */
    public static void onViewClicked(BatteryInfoFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
