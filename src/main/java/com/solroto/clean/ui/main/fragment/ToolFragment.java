/*
 * Fills a list of tools from the tool_names string array. onViewCreated loads the array twice:
 * once as an ArrayList given to an ActionDispatcher with kind 7, and once as a raw array given to
 * a CallbackRouter with kind 7. onListLoaded and handleResult both end by clearing the adapter and
 * adding every name, so each name shows once whichever runs last.
 */
package com.solroto.clean.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.wifi.ActionDispatcher;

import com.relation.together2.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import app.events.CallbackRouter;

/** The tools tab: lists the tools once they are loaded. */
public class ToolFragment extends Fragment {
    /**
     * Assigned in onViewCreated; both static handlers use it, so they must only run after that.
     */
    private ArrayAdapter<Object> adapter;

    public ToolFragment() {
        super(R.layout.layout_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), R.layout.item_text);
        ((ListView) view.findViewById(R.id.lv_list)).setAdapter(adapter);
        // Observable.just with no scheduler emits on this thread as soon as subscribe is called.
        Observable.just(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tool_names))))
                .subscribe(new ActionDispatcher(this, 7));
        Observable.just(getResources().getStringArray(R.array.tool_names)).subscribe(new CallbackRouter(this, 7));
    }

    /** Shows the loaded tools as the list. */
    public static void onListLoaded(ToolFragment fragment, ArrayList list) {
        // Clearing first makes a second load replace the rows instead of appending to them.
        fragment.adapter.clear();
        fragment.adapter.addAll(list);
    }

    /** Shows the tool names as the list. */
    public static void handleResult(ToolFragment fragment, String[] names) {
        onListLoaded(fragment, new ArrayList<>(Arrays.asList(names)));
    }
}
