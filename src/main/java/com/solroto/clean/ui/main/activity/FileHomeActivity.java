/*
 * Shows a horizontal row of tabs named by a string array, with the selected tab's name shown in
 * the content text. onCreate stores the tab adapter and the content view in fields, then selects
 * tab 0. Taps on a tab reach the adapter's ActionDispatcher with kind 4. selectTab reads both
 * fields, so it may only run after onCreate has set them.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AltClickDispatcher;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.widget.CustomerSpaceDecoration;

/** Files by kind: a row of tabs, the selected one marked and named below. */
public class FileHomeActivity extends AppCompatActivity {
    private PhoneAccessBelowAdapter tabs;
    private TextView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_file_home);
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
        page = findViewById(R.id.tv_content);
        // The tab count is the length of the file_home_tabs array.
        tabs = new PhoneAccessBelowAdapter(getResources().getStringArray(R.array.file_home_tabs));
        tabs.listener = new ActionDispatcher(this, 4);
        RecyclerView tabRow = findViewById(R.id.rv_list);
        tabRow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabRow.addItemDecoration(new CustomerSpaceDecoration());
        tabRow.setAdapter(tabs);
        // Selecting tab 0 needs at least one entry in the array, or reading titles[0] throws.
        selectTab(this, 0);
    }

    /** Selects tab index: marks it and shows its name as the page. */
    public static void selectTab(FileHomeActivity activity, int index) {
        // The index must be inside titles, or the read below throws
        // ArrayIndexOutOfBoundsException.
        activity.tabs.selected = index;
        // Redrawing every tab clears the mark from the tab selected before.
        activity.tabs.notifyDataSetChanged();
        activity.page.setText(activity.tabs.titles[index]);
    }
}
