/*
 * Lists the files WxScanner finds under the name Download, each wrapped as a CleanWxChildInfo. The
 * header shows their count and size. The delete button sends a copy of the checked entries to the
 * presenter. Then deleteSuccess checks which files no longer exist on disk, takes those entries
 * off, and recounts.
 */
package com.solroto.clean.tool.wechat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import app.events.ClickRouter;

import app.clean.wechat.FileCleanPresenter;

import com.relation.together2.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.adapter.WxFileAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import di.ActivityComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scanner.WxScanner;

/** WeChat file clean: lists the files WeChat received (its Download folders) and deletes the checked ones once the user agrees. */
public class WechatCleanFileActivity extends BaseMvpActivity<FileCleanPresenter> {
    /**
     * The adapter gets each entry's size and name from the entry's file field.
     */
    final WxFileAdapter<CleanWxChildInfo> adapter = new WxFileAdapter<>(info -> info.file);

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_list_action;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_wechat_file);
        findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 5));
        for (File file : WxScanner.find(WxScanner.root(), "Download")) {
            adapter.items.add(new CleanWxChildInfo(file));
        }
        // The header is filled before the list is attached, from the entries just gathered.
        showFound();
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView delete = findViewById(R.id.tv_action);
        delete.setText(R.string.image_delete);
        // The button does nothing while no entry is checked.
        delete.setOnClickListener(v -> {
            if (!adapter.checked.isEmpty()) {
                // A copy is sent, so removing entries later leaves the presenter's list unchanged.
                mPresenter.deleteFiles(new ArrayList<>(adapter.checked));
            }
        });
    }

    /**
     * Header text: the entry count and the summed live file lengths.
     */
    private void showFound() {
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.wechat_file_found,
                adapter.items.size(), CleanUtils.formatFileSize(this, adapter.size(adapter.items))));
    }

    /** Takes the files that are gone off the list. */
    public void deleteSuccess() {
        // Success is judged by the disk, not by a returned list. Entries whose files still exist
        // stay, and any file that has vanished for any reason is dropped. For example, with three
        // entries and one file deleted, the header then shows two.
        List<CleanWxChildInfo> gone = new ArrayList<>();
        for (CleanWxChildInfo info : adapter.items) {
            if (!info.file.exists()) {
                gone.add(info);
            }
        }
        adapter.remove(gone);
        showFound();
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(WechatCleanFileActivity activity, View view) {
        // The back button's router reaches here.
        activity.finish();
    }
}
