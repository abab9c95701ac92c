package com.solroto.clean.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;

/** The pictures taken with WeChat's camera. */
public class WXImgCameraFragment extends StatefulFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_wx_camera);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleViewClick(WXImgCameraFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
