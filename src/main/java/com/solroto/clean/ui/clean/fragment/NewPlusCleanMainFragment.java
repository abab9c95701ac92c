package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.relation.together2.R;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.view.HomeMainTableView;

import java.util.Arrays;

/** The clean page: a table of the clean tools, each opening its screen, and the speed-up button. */
public class NewPlusCleanMainFragment extends Fragment {
    /** The screens of the tools, in the order of {@code R.array.clean_main_tools}. */
    static final Class<?>[] TOOLS = {CleanBigFileActivity.class, ImageActivity.class, CleanMusicManageActivity.class, PhoneCoolingActivity.class};

    public NewPlusCleanMainFragment() {
        super(R.layout.fragment_new_plus_clean_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_clean_main);
        HomeMainTableView table = view.findViewById(R.id.view_table);
        table.adapter.mData.addAll(Arrays.asList(getResources().getStringArray(R.array.clean_main_tools)));
        table.adapter.notifyDataSetChanged();
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The speed-up button: opens the speed-up screen. */
    public static void handleViewClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), SpeedUpResultActivity.class));
    }

    /** A tool of the table: opens the screen of tool {@code index}. */
    public static void handleIndex(NewPlusCleanMainFragment fragment, int index) {
        fragment.startActivity(new Intent(fragment.requireContext(), TOOLS[index]));
    }
}
