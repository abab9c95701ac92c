package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** The Wi-Fi security check result. */
public class WifiSecurityResultFragment extends StatefulFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_title_action, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_wifi_security_result);
        view.findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 11));
        ((TextView) view.findViewById(R.id.tv_action)).setText(R.string.action_done);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(WifiSecurityResultFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The done button: closes the screen showing the result. */
    public static void handleViewClick(WifiSecurityResultFragment fragment, View view) {
        fragment.requireActivity().finish();
    }
}
