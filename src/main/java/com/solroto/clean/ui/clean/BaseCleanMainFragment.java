package com.solroto.clean.ui.clean;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.events.SwitchRunnable;

import cn.spring.mad.bdnews.view.NewsTabView;

import com.relation.together2.R;

/** The clean tab's main screen, with the news list ({@code R.id.newsView}) below its content. */
public class BaseCleanMainFragment extends Fragment {

    public BaseCleanMainFragment() {
        super(R.layout.fragment_base_clean_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewsTabView newsView = view.findViewById(R.id.newsView);
        newsView.post(new SwitchRunnable(newsView, this, 3));
    }

    /** Sets the news view up with the fragment's child fragments. */
    public static void bindNewsTab(NewsTabView newsTabView, BaseCleanMainFragment fragment) {
        newsTabView.setup(fragment.getChildFragmentManager());
    }
}
