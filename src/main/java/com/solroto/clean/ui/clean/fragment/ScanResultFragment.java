/*
 * Builds the scan result page. On view creation it scans Android/data on external storage with
 * JunkScanTask's scanner on the main thread. It keeps the FirstJunkInfo results in found and adds
 * one adapter row per result in the same order. Taps toggle a row's checked flag. The clean button
 * copies each row's flag onto the matching FirstJunkInfo and puts the list under CACHE_JUNK in a
 * new JunkCleanModel. It then runs an Observable built from the model on the io scheduler. On the
 * main thread each emitted total becomes a formatted size sent to NewCleanFinishPlusActivity, and
 * the host activity finishes.
 */
package com.solroto.clean.ui.clean.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.util.CleanUtils;
import app.scan.JunkScanTask;

import com.relation.together2.R;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import common.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import android.content.Intent;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import listeners.MultiCallbackListener;
import model.JunkCleanModel;
import app.events.ClickListener;
import app.events.ClickRouter;

/**
 * The scan result: the apps' cache junk, each chosen at first (a tap unchooses or chooses it); the
 * clean button cleans the chosen junk.
 */
public class ScanResultFragment extends Fragment implements OnItemClickListener<JunkResultWrapper> {
    /**
     * Row i of the adapter stands for found.get(i); handleViewClick needs both lists in the same
     * length and order.
     */
    final ScanResultAdapter adapter = new ScanResultAdapter();
    /** The junk found, one per row. */
    final ArrayList<FirstJunkInfo> found = new ArrayList<>();

    public ScanResultFragment() {
        super(R.layout.layout_title_list_action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_scan_result);
        ((TextView) view.findViewById(R.id.tv_action)).setText(R.string.wechat_aud_clean);
        view.findViewById(R.id.tv_action).setOnClickListener(new ClickListener(this, 6));
        view.findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 9));
        File root = new File(Environment.getExternalStorageDirectory(), "Android/data");
        found.addAll(new JunkScanTask(root).junkScanner.scanJunk());
        for (FirstJunkInfo junk : found) {
            // Row text is the package name, two spaces, then the formatted total size.
            adapter.items.add(new JunkResultWrapper(junk.getAppPackageName() + "  " + CleanUtils.formatFileSize(requireContext(), junk.getTotalSize())));
        }
        // Set before setAdapter, because the adapter copies the listener into each holder when it
        // binds.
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

    /** The clean button: cleans the chosen junk, then the finish page shows the size freed. */
    public static void handleViewClick(ScanResultFragment fragment, View view) {
        JunkCleanModel model = new JunkCleanModel();
        for (int i = 0; i < fragment.found.size(); i++) {
            // Pairs by index: a row left unchecked in the list marks its junk entry as not chosen,
            // a checked row marks it as chosen.
            fragment.found.get(i).setAllchecked(fragment.adapter.items.get(i).checked);
        }
        model.junkMap.put(ScanningResultType.CACHE_JUNK, fragment.found);
        // The model does its work on the io scheduler, and its result comes back on the main
        // thread, where the fragment can start activities.
        Observable.create(new MultiCallbackListener(model, 0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(total -> {
                    // Splitting on a space expects the formatted size to be a number, a space and
                    // a unit. For example, "12 MB" gives num "12" and unit "MB".
                    String[] size = CleanUtils.formatFileSize(fragment.requireContext(), (Long) total).split(" ");
                    fragment.startActivity(new Intent(fragment.requireContext(), NewCleanFinishPlusActivity.class)
                            .putExtra("title", fragment.getString(R.string.title_scan_result)).putExtra("num", size[0]).putExtra("unit", size[1]));
                    // Finishing the host activity after starting the finish page takes the scan
                    // result off the back stack.
                    fragment.requireActivity().finish();
                });
    }
}
