/*
 * Result page of the Wi-Fi security check, built on the shared title-and-action layout: it sets
 * the title and the done label and gives back and done their listeners. Its two static handlers
 * differ in reach: back goes through the activity's back dispatcher, while done finishes the whole
 * activity.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import app.events.ClickListener;

/** The Wi-Fi security check result. */
public class WifiSecurityResultFragment extends Fragment {

    public WifiSecurityResultFragment() {
        // Handing the layout to the Fragment constructor lets the default onCreateView inflate it,
        // so onViewCreated can look the views up.
        super(R.layout.layout_title_action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_wifi_security_result);
        view.findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 11));
        ((TextView) view.findViewById(R.id.tv_action)).setText(R.string.action_done);
        view.findViewById(R.id.tv_action).setOnClickListener(new ClickListener(this, 14));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(WifiSecurityResultFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The done button: closes the screen showing the result. */
    public static void handleViewClick(WifiSecurityResultFragment fragment, View view) {
        // This ends the host activity, not just this page, so any back stack under it goes too.
        fragment.requireActivity().finish();
    }
}
