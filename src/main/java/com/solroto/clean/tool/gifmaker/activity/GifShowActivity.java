/*
 * Measures one fixed cache directory on external storage, shows its size with an animated counter,
 * and lets the user clear it. initView starts two spinning icons and an SVGA animation, then
 * queues scheduleScanStart. About 800 ms later, getScanGarbageResult runs updateScanResult once;
 * that stops the spinners, reads and formats the size, and swaps the scanning layout for the
 * result layout when the counter animation ends. The two select toggles split the total 70/30
 * through getSelectCacheSize, which also refreshes the delete button through delNumber. The delete
 * click either removes the directory and opens a result screen, or, when the size is zero, posts a
 * finish event and opens a finish screen.
 */
package com.solroto.clean.tool.gifmaker.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import typeface.TextStyler;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.relation.together2.R;

import org.greenrobot.eventbus.EventBus;

import utils.CleanFinishEvent;

import app.animation3.SpinAnimator;

import di.ActivityComponent;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import appcontext.ApplicationHolder;
import storage.PreferenceUtils;

import java.lang.ref.WeakReference;

import sizes.SizeUtils;

/**
 * The SpinAnimator type parameter is the presenter; only setScanStatus uses it, to start the two
 * icon rotations.
 */
public class GifShowActivity extends BaseMvpActivity<SpinAnimator> {
    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;
    /**
     * Number part of the formatted total in the unit held by strGb, so it is not always megabytes;
     * for example 2.5 with strGb "GB".
     */
    private float sizeMb;
    private String strGb;
    public boolean scanFinished;
    public boolean scanStarted;
    public boolean scanGarbageOver = false;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    /**
     * Prefix for the two split-size labels, meaning "Selected:".
     */
    private String mSelected = "已选：";
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    /**
     * Byte length of the cache directory, or 0 when it does not exist; selectSize is derived from
     * it.
     */
    private long longTotalSize;
    /**
     * Together with sourceTag, this gates the delayed message in scheduleScanStart; with the
     * defaults 0 and "d" the message is queued.
     */
    public long remainingCount = 0;
    public String sourceTag = "d";
    /**
     * Cleared on the first getScanGarbageResult, so later scheduleScanStart calls do not measure
     * or animate again.
     */
    public boolean isFirst = true;
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    /**
     * Selected byte count, passed as the "data" extra by deleteResult.
     */
    public long selectSize = 0;
    public WeakActivityHandler weakHandler;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gif_maker;
    }

    @Override
    public void initView() {
        // Must exist before the posted scheduleScanStart runs, because that method sends to it.
        weakHandler = new WeakActivityHandler(this);
        TextStyler.apply(tvGabsize);
        TextStyler.apply(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        // Starts the icon rotations now; updateScanResult later cancels the animators this stores.
        setScanStatus(true);
        // Queues the scan start on the UI thread so it runs after initView has finished setting up
        // the views.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                scheduleScanStart();
            }
        });
        // Both portions start selected, so the first getSelectCacheSize picks the whole total.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();
    }

    /**
     * 静态内部 Handler，通过弱引用持有 Activity，防止内存泄漏。
     */
    public static class WeakActivityHandler extends Handler {
        public WeakReference<GifShowActivity> activityRef;

        public WeakActivityHandler(GifShowActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, get() yields null and the message is dropped
            // instead of reaching a dead screen.
            final GifShowActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null) {
                activity.onHandlerMessage(msg);
            }
        }
    }

    /**
     * 延迟 800ms 后读取扫描结果；
     * 满足条件时再延迟 500ms 向 weakHandler 发送空消息。
     */
    private void scheduleScanStart() {
        scanStarted = true;

        // new Handler() binds to the calling thread's looper, the main thread here, so the delayed
        // callback can update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getScanGarbageResult();
            }
        }, 800L);

        // Sends only when no items remain and the caller tag is neither of the two named sources;
        // the what value sent is MSG_EMPTY_HANDLE (4).
        if (remainingCount <= 0 && !"finishActivity".equals(sourceTag) && !"bigGarbageFragment".equals(sourceTag)) {
            weakHandler.sendEmptyMessageDelayed(MSG_EMPTY_HANDLE, 500L);
        }
    }

    private static final int MSG_EMPTY_HANDLE = 4;

    /**
     * 弱引用 Handler 消息分发：只处理 what == 2，重新启动扫描流程。
     */
    public void onHandlerMessage(Message msg) {
        if (msg.what != 2) {
            return;
        }
        scheduleScanStart();
    }

    /**
     * 删除结果入口，跳转到结果页。
     */
    public void deleteResult() {
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        // Carries the selected byte count as a long; finish() then removes this screen from the
        // back stack.
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_gif_show_clear));
        startActivity(intent);
        finish();
    }

    public void getScanGarbageResult() {
        // Makes the measuring run only once, however many times it is scheduled.
        if (!isFirst) return;
        isFirst = false;
        // Must be set before the call, because updateScanResult returns at once while this is
        // false.
        scanGarbageOver = true;
        updateScanResult();
    }

    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!scanGarbageOver) return;

        // Stops the spinners; this relies on setScanStatus(true) having stored both animators
        // earlier.
        setScanStatus(false);
        lineSming.setVisibility(View.VISIBLE);
        // The result layout stays hidden until the counter animation below ends.
        llScannerResult.setVisibility(View.GONE);

        String gifPath = Environment.getExternalStorageDirectory()
                + "/Android/data/com.smile.gifmaker/cache";
        LogUtils.d("isFileExists-00---");
        if (FileUtils.isFileExists(gifPath)) {
            LogUtils.d("isFileExists-111---");
            // The size comes from FileUtils.getLength on the directory path.
            longTotalSize = FileUtils.getLength(gifPath);
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }
        String strTotalSize = ConvertUtils.byte2FitMemorySize(longTotalSize);

        LogUtils.d("strTotalSize-00---" + strTotalSize);
        LogUtils.d("strTotalSize--222--" + longTotalSize);
        strGb = "MB";
        sizeMb = 0;

        // Drops a two-letter unit before the branch test, e.g. "12.5MB" becomes "12.5". A
        // plain-byte string takes the else branch, which strips one character instead: "512B"
        // becomes "512".
        String size = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            sizeMb = SizeUtils.parse(size);
            strGb = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeMb = SizeUtils.parse(size);
            strGb = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeMb = SizeUtils.parse(size);
            strGb = "KB";
        } else {
            sizeMb = SizeUtils.parse(strTotalSize.substring(0, strTotalSize.length() - 1));
            strGb = "B";
        }

        tvGb.setText(strGb);
        tvSelectSize.setText("已经选择：" + SizeUtils.format(sizeMb) + strGb);
        getSelectCacheSize();

        // Shows 70% and 30% of the displayed number in the same unit; for example, sizeMb 10 with
        // "MB" gives 7 and 3.
        tvGarbageSize1.setText(mSelected + SizeUtils.format(sizeMb * 0.7) + strGb);
        tvGarbageSize2.setText(mSelected + SizeUtils.format(sizeMb * 0.3) + strGb);

        // 数字滚动动画，结束后切换到扫描结果
        final TextView gabsizeView = tvGabsize;
        // Counts the big number from 0 up to sizeMb over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, sizeMb);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> gabsizeView.setText(SizeUtils.format((float) animation.getAnimatedValue())));
        animator.start();

        // Added after start() but still gets the end callback, because the 500 ms run finishes on
        // later frames.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svgaImageView.stopAnimation(svgaImageView.clearsAfterStop);
                lineSming.setVisibility(View.GONE);
                llScannerResult.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        // Each of the four toggle combinations sets selectSize from the byte total. For a total of
        // 1000 bytes: both selected gives 1000, only the first gives 700, only the second gives
        // 300, neither gives 0.
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText("已经选择：" + SizeUtils.format(sizeMb) + strGb);
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.7f);
            tvSelectSize.setText("已经选择：" + SizeUtils.format(sizeMb * 0.7) + strGb);
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.3f);
            tvSelectSize.setText("已经选择：" + SizeUtils.format(sizeMb * 0.3) + strGb);
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            tvSelectSize.setText("已经选择：0.0B");
        }
        // The delete button text and enabled state follow the new selectSize.
        delNumber();
    }

    /**
     * 全局监听 onClick方法
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                LogUtils.d("tv_delete---000---");
                // A zero formatted total means there is nothing to delete, so the else branch just
                // finishes.
                if (sizeMb != 0) {
                    LogUtils.d("tv_delete---222---");
                    // The delete call runs while the log argument is being built; removing this
                    // log line would also remove the deletion of the whole directory.
                    LogUtils.d("tv_delete---333---" + FileUtils.delete(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache"));
                    deleteResult();
                } else {
                    LogUtils.d("tv_delete---111---");
                    // Notifies subscribers that cleaning finished, then opens the finish screen
                    // with the same title extra.
                    EventBus.getDefault().post(new CleanFinishEvent());
                    Intent data = new Intent().putExtra("title", getString(R.string.tool_gif_show_clear));
                    // A failed screen launch is only printed; finish() still runs afterwards.
                    try {
                        data.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                // Records the clean time after either branch, under "gif_show_clean_time" in the
                // "key_caches_files" preferences.
                PreferenceUtils.getPreferences(ApplicationHolder.getContext(), "key_caches_files").edit().putLong("gif_show_clean_time", System.currentTimeMillis()).apply();
                break;
            case R.id.tv_select1:
                // Flipping the selected state is what getSelectCacheSize reads to recompute the
                // split.
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
        }

    }

    @Override
    public void netError() {

    }

    @SuppressLint("SetTextI18n")
    private void delNumber() {
        // The button label uses the byte count, formatted separately from the unit strings shown
        // above.
        tvDelete.setText("清理 " + ConvertUtils.byte2FitMemorySize(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);

        LogUtils.d("delNumber--000---" + selectSize);
        // Disabled while nothing is selected.
        tvDelete.setEnabled(selectSize != 0);

        // An empty directory overrides the rule above: the button is enabled and reads "完成"
        // (done), so clicking it takes the finish branch in onClick.
        if (sizeMb == 0) {
            LogUtils.d("delNumber--111---" + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    public void setScanStatus(boolean start) {
        // Returns early once views are unbound, because unbind sets ivHua1 to null.
        if (ivHua1 == null) return;
        ivHua1.setImageResource(start ? R.mipmap.icon_pro : R.mipmap.icon_round);
        ivHua3.setImageResource(start ? R.mipmap.icon_pro : R.mipmap.icon_round);
        if (start) {
            try {
                // The presenter starts each rotation and returns its animator, which is kept so
                // the stop branch can cancel it.
                roundAnim1 = mPresenter.startRotation(ivHua1);
                roundAnim3 = mPresenter.startRotation(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Requires that the start branch has already assigned both animators.
            roundAnim1.cancel();
            roundAnim3.cancel();
            // A 10 ms animation returns each icon to upright after its rotation is cancelled.
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }
}
