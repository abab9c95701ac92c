package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import app.ui.listener.AltClickDispatcher;

import bigfile.CleanBigFileController;

import com.relation.together2.R;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import app.events.CallbackRouter;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import listeners.MultiCallbackListener;

/**
 * Big-file clean: shows the big files found on storage and their total size under the clean
 * animation, whose colour the status bar takes.
 */
public class CleanBigFileActivity extends AppCompatActivity {
    private final CleanBigFileAdapter adapter = new CleanBigFileAdapter();
    private TextView totalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_big_file);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_big_file);
        // Kinds past 12 are the plain back.
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 13));
        totalView = findViewById(R.id.tv_content);
        ((CleanAnimView) findViewById(R.id.view_anim)).colorCallback = new CallbackRouter(this, 0);
        ((CleanAnimView) findViewById(R.id.view_anim)).onAnimClickListener = new MultiCallbackListener(this, 0);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new CleanBigFileController(this).scan(Environment.getExternalStorageDirectory());
    }

    /** Shows the files of the entity as the list. */
    public void showList(FirstLevelEntity entity) {
        adapter.items.clear();
        adapter.items.addAll(entity.getChildNode());
        adapter.notifyDataSetChanged();
    }

    /** Shows the total size of the big files. */
    public void showTotal(long total) {
        totalView.setText(getString(R.string.big_file_total, CleanUtils.formatFileSize(this, total)));
    }

    /** Gives the status bar the colour. */
    public void showBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** A tap on the clean animation: hides it, leaving the list. */
    public static void onAnimClick(CleanBigFileActivity activity) {
        activity.findViewById(R.id.view_anim).setVisibility(View.GONE);
    }
}
