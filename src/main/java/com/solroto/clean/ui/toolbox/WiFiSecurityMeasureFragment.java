package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.widgets.ItemWidget;

import com.relation.together2.R;

import java.util.Arrays;
import java.util.List;

/** Wi-Fi security check: the items to check, each with a check, and how many are chosen. */
public class WiFiSecurityMeasureFragment extends Fragment {

    public WiFiSecurityMeasureFragment() {
        super(R.layout.fragment_wifi_security_measure);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_wifi_measure);
        CharSequence[] items = getResources().getTextArray(R.array.wifi_measure_items);
        ((ItemWidget) view.findViewById(R.id.view_items)).setItems(items);
        handleResult(this, Arrays.asList(items));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleViewClick(WiFiSecurityMeasureFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** Shows how many items are chosen to be checked. */
    public static void handleResult(WiFiSecurityMeasureFragment fragment, List list) {
        ((TextView) fragment.requireView().findViewById(R.id.tv_content))
                .setText(fragment.getString(R.string.wifi_measure_chosen, list.size()));
    }
}
