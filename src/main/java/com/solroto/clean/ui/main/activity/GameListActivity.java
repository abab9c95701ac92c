package com.solroto.clean.ui.main.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.List;

/** The installed games, each with a check, and how many are checked. */
public class GameListActivity extends AppCompatActivity {
    final GameListAdapter adapter = new GameListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_game_list);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if (app.category == ApplicationInfo.CATEGORY_GAME) {
                adapter.items.add(new AppInfoBean(String.valueOf(app.loadLabel(pm)), app.packageName));
            }
        }
        onGamesChecked(this, adapter.checked, 0);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Shows how many games are checked. */
    public static void onGamesChecked(GameListActivity activity, List list, int size) {
        ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.getString(R.string.games_checked, size));
    }
}
