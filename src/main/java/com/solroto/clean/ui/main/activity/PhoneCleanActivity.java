package com.solroto.clean.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AltClickDispatcher;
import app.ui.listener.ClickDispatcher;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.relation.together2.R;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import netstate.NetworkState;
import netutil.NetworkUtils;
import app.events.ClickListener;
import app.ui.listener.DispatchingClickListener;
import presenter.PhoneCleanPresenter;

/**
 * One-key speed-up: lists the apps running in the background and the memory in use; the clean
 * stops those apps and plays the speed-up animation, whose end shows the finish page. Opened with
 * {@code autoClick} the clean starts at once.
 */
public class PhoneCleanActivity extends AppCompatActivity {
    public CoordinatorLayout mCdlRoot;
    public RecyclerView recycle_view;
    public TextView tv_delete;
    public TextView tv_size_show;
    public TextView tv_size;
    public TextView tv_gb;
    public ImageView iv_back;
    public ImageView iv_dun;
    public TextView tv_ql;
    public ImageView icon_more;
    public View viewt;
    public View line_title;
    public LinearLayout mLayoutNetError;
    public AccessAnimView acceview;
    public RelativeLayout rel_bottom;
    public AppBarLayout mAppBarLayout;
    public TextView mTvTitleName;
    public RelativeLayout mRlAnimBg;
    public NestedScrollView mNestedScrollView;

    /** Set once the finish page has opened or the screen has closed: the animation's end then shows nothing. */
    public boolean mIsFinish;
    /** The memory in use that the clean frees, as number and unit. */
    public String strNum;
    public String strUnit;
    /** The item of the features menu last chosen; 1 is logged at the end of the clean. */
    public int featuresPopItemId;

    private final List<String> apps = new ArrayList<>();
    /** Set when the white list is opened from here; on return the running apps are read again. */
    private boolean fromProtect;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_clean);
        unbinder = ButterKnife.bind(this);
        mTvTitleName.setText(R.string.tool_one_key_speed);
        apps.addAll(runningApps(this));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, apps) {
            @Override
            protected void convert(BaseViewHolder holder, String app) {
                holder.setText(android.R.id.text1, app);
            }
        });
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        getSystemService(ActivityManager.class).getMemoryInfo(memory);
        double usedMb = (memory.totalMem - memory.availMem) / 1048576.0;
        strUnit = usedMb >= 1024 ? "GB" : "MB";
        strNum = String.format(Locale.US, "%.1f", usedMb >= 1024 ? usedMb / 1024 : usedMb);
        tv_size.setText(strNum);
        tv_gb.setText(strUnit);
        acceview.listener = new AccessAnimListener(this);
        tv_delete.setOnClickListener(new ClickDispatcher(this, 8));
        iv_back.setOnClickListener(new AltClickDispatcher(this, 6));
        icon_more.setOnClickListener(new ClickListener(this, 9));
        onTvRefreshClicked();
        if (getIntent().getBooleanExtra("autoClick", false)) {
            startClean();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fromProtect) {
            fromProtect = false;
            apps.clear();
            apps.addAll(runningApps(this));
            recycle_view.getAdapter().notifyDataSetChanged();
        }
    }

    public void setFromProtect(boolean fromProtect) {
        this.fromProtect = fromProtect;
    }

    /** Opens the given screen of this app. */
    public void startActivity(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /** The speed-up button: starts the clean. */
    public static void handleClick(PhoneCleanActivity activity, View view) {
        activity.startClean();
    }

    /** The title bar's back: closes the screen. */
    public static void handleAltClick(PhoneCleanActivity activity, View view) {
        activity.finish();
    }

    /** Stops the listed apps and plays the speed-up animation. */
    public void startClean() {
        stopApps(this, apps);
        acceview.startAnim();
    }

    /** The more icon: shows the features menu, whose item leads to the speed-up white list. */
    public static void handleViewClick(PhoneCleanActivity activity, View view) {
        TextView whiteList = (TextView) activity.getLayoutInflater().inflate(R.layout.item_text, null);
        whiteList.setText(R.string.title_white_list_speed);
        whiteList.setBackgroundColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(whiteList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        whiteList.setOnClickListener(new DispatchingClickListener(new PhoneCleanPresenter(activity), popup, 3));
        popup.showAsDropDown(view);
    }

    /** Shows the network-error row while there is no network; tapping it checks again. */
    public void onTvRefreshClicked() {
        mLayoutNetError.setVisibility(NetworkUtils.getNetworkState(this) == NetworkState.NONE ? View.VISIBLE : View.GONE);
    }

    /** Opens the finish page with the memory freed and closes this screen. */
    public void showCleanFinishUI(String num, String unit) {
        mIsFinish = true;
        startActivity(new Intent(this, NewCleanFinishPlusActivity.class)
                .putExtra("title", getString(R.string.tool_one_key_speed))
                .putExtra("num", num)
                .putExtra("unit", unit));
        finish();
    }

    @Override
    protected void onDestroy() {
        mIsFinish = true;
        unbinder.unbind();
        super.onDestroy();
    }

    /** The packages of the running processes other than this app. */
    static List<String> runningApps(Context context) {
        List<String> apps = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                for (String app : process.pkgList == null ? new String[0] : process.pkgList) {
                    if (!app.equals(context.getPackageName()) && !apps.contains(app)) {
                        apps.add(app);
                    }
                }
            }
        }
        return apps;
    }

    /** Stops the background processes of the given packages. */
    static void stopApps(Context context, List<String> apps) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        for (String app : apps) {
            manager.killBackgroundProcesses(app);
        }
    }

    /** Ties the end of the speed-up animation to its screen. */
    public static final class AccessAnimListener {
        public final PhoneCleanActivity activity;

        public AccessAnimListener(PhoneCleanActivity activity) {
            this.activity = activity;
        }
    }
}
