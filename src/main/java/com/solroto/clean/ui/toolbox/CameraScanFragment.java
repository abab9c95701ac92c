/*
 * Camera scan page: after its view is created it titles the page and attaches a listener to the
 * back button, and the static handler forwards a back press to the host activity.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** Camera scan. */
public class CameraScanFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_camera_scan);
        view.findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 10));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(CameraScanFragment fragment, View view) {
        // The dispatcher gives back callbacks and the fragment back stack the press before the
        // activity would finish; the view is unused.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
