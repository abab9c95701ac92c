package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter;
import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;

/** Music management: lists the files of the music folder, each with a check. */
public class CleanMusicManageActivity extends AppCompatActivity {
    final CleanMusicManageAdapter adapter = new CleanMusicManageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_music);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                adapter.items.add(new MusciInfoBean(file.getName()));
            }
        }
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** The title bar's back: closes the screen. */
    public static void onViewClicked(CleanMusicManageActivity activity, View view) {
        activity.finish();
    }
}
