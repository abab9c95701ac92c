/*
 * Gathers the voice files that WxScanner finds under the name voice2 and shows them with a check
 * each. The header shows the total count and size, or the checked count and size after a tap. The
 * clean button passes a copy of the checked entries to the presenter. The presenter reports back
 * through deleteSuccess, which takes the entries off the list and refreshes the header.
 */
package com.solroto.clean.tool.wechat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import app.clean.wechat.AudCleanPresenter;
import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import di.ActivityComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import scanner.WxScanner;
import app.events.CallbackRouter;

/**
 * WeChat voice clean: finds the voice files WeChat keeps (its voice2 folders), lists them with a
 * check each, and deletes the checked ones once the user agrees.
 */
public class WechatCleanAudActivity extends BaseMvpActivity<AudCleanPresenter> {
    final WechatCleanAudAdapter adapter = new WechatCleanAudAdapter();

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
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_wechat_aud);
        findViewById(R.id.tv_back).setOnClickListener(new AltClickDispatcher(this, 2));
        // Each CleanWxItemInfo stores the file's length at this moment, but adapter.size reads the
        // live length through getFile.
        for (File file : WxScanner.find(WxScanner.root(), "voice2")) {
            adapter.items.add(new CleanWxItemInfo(file));
        }
        // This runs before the listener is set, so the header first shows the found total.
        showFound();
        TextView clean = findViewById(R.id.tv_action);
        clean.setText(R.string.wechat_aud_clean);
        adapter.listener = new CallbackRouter(this, 0);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Nothing is sent to the presenter when no entry is checked.
        clean.setOnClickListener(v -> {
            if (!adapter.checked.isEmpty()) {
                // A copy is passed so that later removals from checked do not change the list the
                // presenter holds.
                mPresenter.deleteFiles(new ArrayList<>(adapter.checked));
            }
        });
    }

    /**
     * The size comes from the live file lengths, so a file deleted but not yet removed counts as 0
     * bytes.
     */
    private void showFound() {
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.wechat_aud_found,
                adapter.items.size(), CleanUtils.formatFileSize(this, adapter.size(adapter.items))));
    }

    /** Takes the deleted voice files off the list. */
    public void deleteSuccess(List files) {
        // Matching uses equals, which CleanWxItemInfo leaves as identity. Only the same entry
        // objects that were sent for deletion are taken off.
        adapter.remove(files);
        showFound();
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(WechatCleanAudActivity activity, View view) {
        // The back button's dispatcher reaches here.
        activity.finish();
    }

    /** Shows how many voice files are checked and their size. */
    public static void handleCheck(WechatCleanAudActivity activity, List list, int size) {
        ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.getString(R.string.files_checked,
                size, CleanUtils.formatFileSize(activity, activity.adapter.size(list))));
    }
}
