package com.relation.together2;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.solroto.wifi.v2.ui.home.WiFiHomeV2Fragment;
import cn.solroto.wifi.v2.ui.tool.WiFiToolFragment;

import java.util.List;

/** The launcher: a row of tabs at the bottom, each showing its screen above it. */
public final class MainActivity extends AppCompatActivity {

    /** A tab: its title and the screen it shows. */
    record Tab(int title, Class<? extends Fragment> screen) {
    }

    /** The tabs in order; a tab is added with one line here. */
    static final List<Tab> TABS = List.of(
            new Tab(R.string.tab_home, WiFiHomeV2Fragment.class),
            new Tab(R.string.tab_tool, WiFiToolFragment.class),
            new Tab(R.string.tab_mine, cn.solroto.wifi.v2.ui.mine.WifiMineFragment.class));

    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        tabBar = findViewById(R.id.mainTabs);
        for (int i = 0; i < TABS.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(TABS.get(i).title());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> showTab(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** Shows tab {@code index}'s screen and marks its title as the selected one. */
    void showTab(int index) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContent, TABS.get(index).screen().getDeclaredConstructor().newInstance())
                    .commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? 0xFF2F7BFF : 0xFF8A96A3);
        }
    }
}
