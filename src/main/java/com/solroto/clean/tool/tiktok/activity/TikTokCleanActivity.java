/*
 * Drives a screen that measures one fixed cache directory on external storage, shows its size
 * split into two selectable rows, and deletes the directory when the user confirms. Startup runs
 * in this order: initView starts the spinner and SVGA animations, then posts scheduleCheck. That
 * delays the one-time getScanGarbageResult, which sizes the directory and starts a counter
 * animation. When that animation ends, the scanning layout is swapped for the result layout.
 * Selection toggles feed getSelectCacheSize and delNumber, which keep selectSize and the delete
 * button in step. The delete button either removes the directory and opens the result page, or,
 * when nothing was found, posts a finish event and opens the finish page.
 */
package com.solroto.clean.tool.tiktok.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.relation.together2.R;

import org.greenrobot.eventbus.EventBus;

import di.ActivityComponent;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import appcontext.ApplicationHolder;
import storage.PreferenceUtils;
import typeface.TextStyler;
import presenter.CleanPresenter;
import sizes.SizeUtils;
import utils.CleanFinishEvent;

import java.lang.ref.WeakReference;

/**
 * Uses CleanPresenter for the rotation and counter animators. The view fields are filled by the
 * generated binding class and set back to null on unbind.
 */
public class TikTokCleanActivity extends BaseMvpActivity<CleanPresenter> {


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
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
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



    public boolean isVisible;
    /**
     * Holds the numeric part of the formatted size in whatever unit strGb names, not always
     * megabytes. For example, "512B" leaves 512 here with strGb "B".
     */
    private float sizeMb;
    private String strGb;

    public boolean scanGarbageOver = false;
    private String mSelected = "已选：";

    public long pendingCount = 0;

    /**
     * Together with sourcePage, pendingCount decides in scheduleCheck whether the extra delayed
     * handler message is sent. The default "d" matches neither blocking value, so the message is
     * sent unless these are changed.
     */
    public boolean delayScheduled;

    public String sourcePage = "d";
    /**
     * Guards getScanGarbageResult, so later delayed calls do not rescan or restart the animation.
     */
    public boolean isFirst = true;

    /**
     * Holds the number of bytes the current row selection stands for. It is passed to the result
     * page and shown on the delete button.
     */
    public long selectSize = 0;

    public ObjectAnimator roundAnim1;

    public ObjectAnimator roundAnim3;

    /**
     * Holds the raw byte total of the cache directory, or 0 when it does not exist. The selection
     * shares are computed from it.
     */
    private long longTotalSize;


    /**
     * Holds the activity only weakly, so pending delayed messages do not keep a finished activity
     * alive. Once the activity is collected, messages are dropped.
     */
    public static class WeakHandler extends Handler {
        public WeakReference<TikTokCleanActivity> activityRef;
        public WeakHandler(TikTokCleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef!=null && activityRef.get()!=null){
                activityRef.get().onHandlerMessage(msg);
            }
        }
    }

    /**
     * Created first in initView because scheduleCheck sends through it.
     */
    public WeakHandler weakHandler;



    /**
     * 调度检查
     */
    private void scheduleCheck() {
        // Uses a plain Handler created on the calling (main) thread, so runScanGarbageResult runs
        // about 800 ms later whatever the early return below decides.
        delayScheduled = true;
        // 延迟后读取扫描结果
        new Handler().postDelayed(this::runScanGarbageResult, 800);

        if (pendingCount > 0 || "finishActivity".equals(sourcePage) || "bigGarbageFragment".equals(sourcePage)) {
            return;
        }
        weakHandler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void initView() {
        // Must exist before the posted scheduleCheck runs, since that call dereferences it.
        weakHandler = new WeakHandler(this);
        TextStyler.apply(tvGabsize);
        TextStyler.apply(tvGb);

        lineSming.setVisibility(View.VISIBLE);
        // Builds the rotation animators that setScanStatus(false) later cancels in
        // updateScanResult.
        setScanStatus(true);
        // 检测缓存文件夹


        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Posting to the decor view defers the scan scheduling until the UI thread has
                // handled the queued setup work, after the layout is attached.
                scheduleCheck();
            }
        });

        // Both rows start selected, so the first getSelectCacheSize picks the full total.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);

        svgaImageView.startAnimation();

    }

    @Override
    public void netError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
    }


    public void onHandlerMessage(Message msg) {
        // Only code 2 leads back into scheduleCheck. Any other code passes through the switch with
        // no action.
        switch (msg.what) {
            case 2: {
                scheduleCheck();
                break;
            }
        }

    }

    // 删除结果
    public void deleteResult() {
        // 进入垃圾清理结果页
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        // Puts selectSize as a long extra in bytes. Finishing afterwards keeps this screen out of
        // the back stack.
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_tik_tok_clear));
        startActivity(intent);
        finish();

    }


    // 触发扫描结果
    public void getScanGarbageResult() {

        // Runs once: the first call clears isFirst and sets scanGarbageOver, which
        // updateScanResult requires before it does anything.
        if (!isFirst) return;

        isFirst = false;
        scanGarbageOver = true;
        updateScanResult();

    }

    private void runScanGarbageResult() {
        getScanGarbageResult();
    }

    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        // Returns early until getScanGarbageResult has marked the scan over.
        if (!scanGarbageOver) {
            return;
        }
        // 执行扫描结束结果
        setScanStatus(false);
        if (lineSming != null) {
            lineSming.setVisibility(View.VISIBLE);
        }
        if (llScannerResult != null) {
            llScannerResult.setVisibility(View.GONE);
        }

        String strTotalSize;

        /** 以下是文件的路径   **/
        String path = "/Android/data/com.ss.android.ugc.aweme/cache";

        /** 文件的路径   **/
        String cachePath = Environment.getExternalStorageDirectory() + path;

        // When the path exists, the library's getLength gives its byte length; when it is missing,
        // the total is 0 and the screen takes the "nothing found" path.
        if (FileUtils.isFileExists(cachePath)) {
            LogUtils.d("isFileExists-111---");
            longTotalSize = FileUtils.getLength(cachePath);
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }

        // The unit suffix of this formatted string picks the branch below.
        strTotalSize = ConvertUtils.byte2FitMemorySize(longTotalSize);

        LogUtils.d("strTotalSize-00---" + strTotalSize);
        LogUtils.d("strTotalSize--222--" + longTotalSize);


        strGb = "MB";
        sizeMb = 0;

        // This assumes byte2FitMemorySize ends with a two-letter unit or a bare "B". For example,
        // "12.50MB" gives "12.50" and "MB", and "512B" falls to the else branch, giving "512" and
        // "B".
        String number = strTotalSize.substring(0, strTotalSize.length() - 2);

        if (strTotalSize.endsWith("MB")) {
            sizeMb = SizeUtils.parse(number);
            strGb = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeMb = SizeUtils.parse(number);
            strGb = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeMb = SizeUtils.parse(number);
            strGb = "KB";
        } else {
            number = strTotalSize.substring(0, strTotalSize.length() - 1);
            sizeMb = SizeUtils.parse(number);
            strGb = "B";
        }

        tvGb.setText(strGb);

        // Shows the full size first; getSelectCacheSize rewrites this text for the current
        // selection.
        tvSelectSize.setText("已经选择：" + SizeUtils.format(sizeMb) + strGb);

        getSelectCacheSize();


        // The two rows show fixed 70% and 30% shares of the displayed value. For example, 12.5 MB
        // gives 8.75 and 3.75 before formatting.
        tvGarbageSize1.setText(mSelected + SizeUtils.format(sizeMb * 0.7) + strGb);
        tvGarbageSize2.setText(mSelected + SizeUtils.format(sizeMb * 0.3) + strGb);
        // The presenter returns the counter animator for tvGabsize. Only when it ends does the
        // result layout replace the scanning layout.
        mPresenter.setFloatAnimation(tvGabsize, sizeMb).addListener(new AnimatorListenerAdapter() {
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
        // Maps the four on/off combinations of the two rows onto byte shares of longTotalSize. For
        // example, with 1001 bytes, row 1 alone gives (long)(700.7) = 700 and row 2 alone gives
        // 300.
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
        // Called after every selection change, so the button always reflects the new selectSize.
        delNumber();
    }


    @SuppressLint("SetTextI18n")
    private void delNumber() {
        // The button is enabled and styled as active only for a non-zero selection.
        tvDelete.setText("清理 " + ConvertUtils.byte2FitMemorySize(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);

        LogUtils.d("delNumber--000---" + selectSize);
        tvDelete.setEnabled(selectSize != 0);

        // When the scan found nothing, the button is re-enabled as a "完成" (done) button whatever
        // the selection is. onClick treats it the same way when sizeMb is 0.
        if (sizeMb == 0) {
            LogUtils.d("delNumber--111---" + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }


    }

    public void setScanStatus(boolean start) {
        // Returns early when the views are not bound, such as after unbind.
        if (ivHua1 == null) {
            return;
        }
        ivHua1.setImageResource(start ? R.mipmap.icon_pro : R.mipmap.icon_round);
        ivHua3.setImageResource(!start ? R.mipmap.icon_round : R.mipmap.icon_pro);
        if (start) {

            // A failure while creating the animators is only printed, so the roundAnim fields may
            // keep their earlier values.
            try {
                roundAnim1 = mPresenter.createRotateAnimator(ivHua1);
                roundAnim3 = mPresenter.createRotateAnimator(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            roundAnim1.cancel();
            roundAnim3.cancel();

            // After cancelling, both icons rotate back to 0 degrees over 10 ms so they rest
            // upright.
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();

        }

    }
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_delete) {

            LogUtils.d("tv_delete---000---");
            // sizeMb of 0 means the directory was missing or empty. Nothing is deleted, and the
            // finish page is opened instead of the result page.
            if (sizeMb == 0) {
                LogUtils.d("tv_delete---111---");
                EventBus.getDefault().post(new CleanFinishEvent());
                Intent intent = new Intent().putExtra("title", getString(R.string.tool_tik_tok_clear));
                try {
                    intent.setClass(this, NewCleanFinishPlusActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // finish() does not end this method, so the timestamp write below still runs.
                finish();

            } else {
                LogUtils.d("tv_delete---222---");
                // Deletes the whole directory whichever rows are selected. selectSize only sets
                // the amount reported to the result page.
                boolean deleted = FileUtils.delete(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache");

                LogUtils.d("tv_delete---333---" + deleted);

                deleteResult();
            }
            // Records the time of this clean under "tik_tok_clean_time" in the "key_caches_files"
            // preferences, in both branches.
            PreferenceUtils.getPreferences(ApplicationHolder.getContext(), "key_caches_files").edit().putLong("tik_tok_clean_time", System.currentTimeMillis()).apply();

        } else if (v.getId() == R.id.tv_select1) {
            // Toggles the row's selected state, then recomputes selectSize and the button.
            tvSelect1.setSelected(!tvSelect1.isSelected());

            getSelectCacheSize();

        } else if (v.getId() == R.id.tv_select2) {
            tvSelect2.setSelected(!tvSelect2.isSelected());

            getSelectCacheSize();

        }
    }
}
