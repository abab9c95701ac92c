package com.solroto.clean.ui.clean.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.JunkScanTask;

import com.relation.together2.R;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import common.OnItemClickListener;

import java.io.File;

/** The scan result: the apps' cache junk, each chosen at first (a tap unchooses or chooses it). */
public class ScanResultFragment extends Fragment implements OnItemClickListener<JunkResultWrapper> {
    final ScanResultAdapter adapter = new ScanResultAdapter();

    public ScanResultFragment() {
        super(R.layout.layout_title_list_action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_scan_result);
        ((TextView) view.findViewById(R.id.tv_action)).setText(R.string.action_done);
        File root = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (FirstJunkInfo junk : new JunkScanTask(root).junkScanner.scanJunk()) {
            adapter.items.add(new JunkResultWrapper(junk.getAppPackageName() + "  " + Formatter.formatFileSize(requireContext(), junk.getTotalSize())));
        }
        adapter.listener = this;
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }

    /** A tap on a row: unchooses or chooses it. */
    @Override
    public void onItemClick(View view, JunkResultWrapper item, int position) {
        item.checked = !item.checked;
        adapter.notifyItemChanged(position);
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(ScanResultFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The done button: closes the screen showing the result. */
    public static void handleViewClick(ScanResultFragment fragment, View view) {
        fragment.requireActivity().finish();
    }
}
