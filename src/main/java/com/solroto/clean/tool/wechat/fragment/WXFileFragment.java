/*
 * The chat image panel of the WeChat clean home. It creates its own WXFilePresenter, links it to
 * itself, and asks it for the chat images behind the host's loading dialog. The presenter answers
 * through the public methods here: it fills the list, takes off deleted files, reports export
 * percent, and closes the dialog. Delete and export both act on the checked images. Export copies
 * them into Pictures/WeChat.
 */
package com.solroto.clean.tool.wechat.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import app.clean.wechat.WXFilePresenter;

import com.relation.together2.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.adapter.WxFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The WeChat chat images, each with a check: the checked ones can be deleted or exported to Pictures/WeChat. */
public class WXFileFragment extends Fragment {
    /**
     * The fragment builds this presenter itself instead of having it injected, and presenter.view
     * links the presenter back to this fragment.
     */
    final WXFilePresenter presenter = new WXFilePresenter();
    /**
     * Each entry's path is turned into a File for its name and size.
     */
    final WxFileAdapter<FileChildEntity> adapter = new WxFileAdapter<>(entity -> new File(entity.path));
    private TextView content;

    public WXFileFragment() {
        super(R.layout.fragment_wx_file);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view link is set before any presenter call, so the results reach this fragment.
        presenter.view = this;
        content = view.findViewById(R.id.tv_content);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (!adapter.checked.isEmpty()) {
                // A copy is sent, so that removing entries from checked later leaves the
                // presenter's list unchanged.
                presenter.deleteFiles(new ArrayList<>(adapter.checked));
            }
        });
        view.findViewById(R.id.tv_export).setOnClickListener(v -> {
            if (!adapter.checked.isEmpty()) {
                List<File> files = new ArrayList<>();
                // Export works on Files, built from the checked entries' paths.
                for (FileChildEntity entity : adapter.checked) {
                    files.add(new File(entity.path));
                }
                // The loading dialog stays up until cancelLoadingDialog below is called.
                host().showLoadingDialog();
                // The target is the WeChat folder under the shared Pictures directory.
                presenter.copyFiles(files, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WeChat"));
            }
        });
        // The first load also runs behind the loading dialog.
        host().showLoadingDialog();
        presenter.loadImgChat();
    }

    private BaseMvpActivity<?> host() {
        // The fragment must sit in a BaseMvpActivity, or this cast throws ClassCastException.
        return (BaseMvpActivity<?>) requireActivity();
    }

    /**
     * Header: image count and summed live file lengths.
     */
    private void showFound() {
        content.setText(getString(R.string.wechat_img_found, adapter.items.size(),
                CleanUtils.formatFileSize(requireContext(), adapter.size(adapter.items))));
    }

    /** Shows the chat images. */
    public void updateImgChat(List list) {
        // The list is replaced, not appended to, so a repeated load leaves no duplicates.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        showFound();
    }

    /** Takes the deleted files off the list. */
    public void updateDelFileView(List delFiles) {
        // Deleted entries leave both items and checked, then the header recounts.
        adapter.remove(delFiles);
        showFound();
    }

    /** Shows how much of the export is done. */
    public void copySuccess(int percent) {
        // Progress goes into the same header that shows the found count, replacing it until the
        // next recount.
        content.setText(getString(R.string.wechat_exported, percent));
    }

    public void cancelLoadingDialog() {
        // Passes the request to the host, which owns the dialog.
        host().cancelLoadingDialog();
    }
}
