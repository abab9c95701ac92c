/*
 * Lists the plain files in QQ's receive folder on external storage in a checkable list. A header
 * shows first the count found, then, through onFilesChecked, the count and total size of the
 * checked files. The adapter reports check changes through the listener set last in onCreate.
 */
package com.solroto.clean.tool.qq.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import com.relation.together2.R;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import app.events.ClickRouter;
import app.events.CallbackRouter;

/** QQ file clean: lists the files QQ received, each with a check, and what is checked. */
public class QQCleanFileActivity extends AppCompatActivity {
    final QQCleanFileAdapter adapter = new QQCleanFileAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_qq_file);
        findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 4));
        // The File::isFile filter leaves out subfolders; listFiles gives null when the folder is
        // missing or can't be read.
        File[] files = new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv").listFiles(File::isFile);
        // On a null result the list stays empty, and the header reads zero files found.
        if (files != null) {
            adapter.items.addAll(Arrays.asList(files));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.qq_file_found, adapter.items.size()));
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The adapter tests the listener for null before use, so taps made before this line are
        // simply not reported.
        adapter.listener = new CallbackRouter(this, 1);
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(QQCleanFileActivity activity, View view) {
        // The back button's click router reaches here.
        activity.finish();
    }

    /** Shows how many files are checked and their size. */
    public static void onFilesChecked(QQCleanFileActivity activity, List list, int size) {
        ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.getString(R.string.files_checked,
                size, CleanUtils.formatFileSize(activity, activity.adapter.size(list))));
    }
}
