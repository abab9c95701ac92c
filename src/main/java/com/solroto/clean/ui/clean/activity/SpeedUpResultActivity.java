package com.solroto.clean.ui.clean.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import com.relation.together2.R;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;

import common.OnItemClickListener;

import java.util.Iterator;
import java.util.List;

/**
 * Speed-up: lists the running processes, all chosen at first (a tap on one unchooses or chooses
 * it); the speed-up button stops the chosen ones' apps and takes them off the list.
 */
public class SpeedUpResultActivity extends AppCompatActivity implements OnItemClickListener<JunkResultWrapper> {
    private final SpeedUpResultAdapter adapter = new SpeedUpResultAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_up_result);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_speed_up);
        TextView speedUp = findViewById(R.id.tv_action);
        speedUp.setText(R.string.speed_up_now);
        speedUp.setOnClickListener(new AltClickDispatcher(this, 4));
        findViewById(R.id.tv_back).setOnClickListener(new ClickDispatcher(this, 5));
        List<ActivityManager.RunningAppProcessInfo> processes =
                getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                adapter.items.add(new JunkResultWrapper(process.processName));
            }
        }
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** A tap on a process: unchooses or chooses it. */
    @Override
    public void onItemClick(View view, JunkResultWrapper item, int position) {
        item.checked = !item.checked;
        adapter.notifyItemChanged(position);
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(SpeedUpResultActivity activity, View view) {
        activity.finish();
    }

    /** The speed-up button: stops the chosen processes' apps and tells how many were sped up. */
    public static void handleAltClick(SpeedUpResultActivity activity, View view) {
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        int count = 0;
        for (Iterator<JunkResultWrapper> it = activity.adapter.items.iterator(); it.hasNext(); ) {
            JunkResultWrapper item = it.next();
            if (item.checked) {
                manager.killBackgroundProcesses(item.name.split(":")[0]);
                it.remove();
                count++;
            }
        }
        activity.adapter.notifyDataSetChanged();
        ((TextView) view).setText(activity.getString(R.string.speed_up_done, count));
    }
}
