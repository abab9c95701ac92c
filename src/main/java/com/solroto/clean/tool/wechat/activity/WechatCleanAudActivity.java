package com.solroto.clean.tool.wechat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AltClickDispatcher;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.k_2;

/**
 * WeChat voice clean: finds the voice files WeChat keeps (its voice2 folders), lists them with a
 * check each, and cleans them.
 */
public class WechatCleanAudActivity extends AppCompatActivity {
    private final ArrayList<CleanWxItemInfo> voices = new ArrayList<>();
    final WechatCleanAudAdapter adapter = new WechatCleanAudAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list_action);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_wechat_aud);
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 2));
        collect(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg"), false, voices);
        long total = 0;
        for (CleanWxItemInfo voice : voices) {
            total += voice.getFileSize();
        }
        ((TextView) findViewById(R.id.tv_content)).setText(
                getString(R.string.wechat_aud_found, voices.size(), Formatter.formatFileSize(this, total)));
        TextView clean = findViewById(R.id.tv_action);
        clean.setText(R.string.wechat_aud_clean);
        adapter.items.addAll(voices);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Deletes the voice files in the background; the result screen then shows the size freed.
        k_2<Long> delete = new ActionDispatcher(voices, 2);
        clean.setOnClickListener(v -> Observable.create(delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> {
                    startActivity(new Intent(this, WechatCleanResultActivity.class)
                            .putExtra("data", (long) size).putExtra("title", getString(R.string.title_wechat_aud)));
                    finish();
                }));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(WechatCleanAudActivity activity, View view) {
        activity.finish();
    }

    /** Shows how many voice files are checked and their size. */
    public static void handleCheck(WechatCleanAudActivity activity, List list, int size) {
        long total = 0;
        for (Object voice : list) {
            total += ((CleanWxItemInfo) voice).getFileSize();
        }
        ((TextView) activity.findViewById(R.id.tv_content))
                .setText(activity.getString(R.string.files_checked, size, Formatter.formatFileSize(activity, total)));
    }

    /** Adds the files under dir that lie in a voice2 folder. */
    private static void collect(File dir, boolean inVoice, List<CleanWxItemInfo> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, inVoice || child.getName().equals("voice2"), found);
            } else if (inVoice) {
                found.add(new CleanWxItemInfo(child));
            }
        }
    }
}
