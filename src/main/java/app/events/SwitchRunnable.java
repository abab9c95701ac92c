/*
 * Runs one of four tasks, chosen by kind, with an untyped target and argument fixed at
 * construction. Kind 0 delivers a network state to registered subscribers, and kind 1 resizes a
 * battery level bar. Kind 2 sets up a notification channel, a delayed scheduler task and two Room
 * databases. Any other kind binds a news tab to a clean fragment. Any throwable, including checked
 * reflection exceptions, leaves run unchanged through rethrow.
 */
package app.events;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import appcontext.ApplicationHolder;
import apphelper.AppHelper;
import battery.BatteryReceiver;
import kotlin.jvm.internal.Intrinsics;
import components.AppComponents;
import display.DisplayUtils;
import netstate.NetworkState;
import scheduler.SmartScheduler;
import scheduler.SmartSchedulerTask;
import subscription.Subscriber;
import switches.FeatureSwitch;

import cn.solroto.wifi.databinding.WifiLayoutBatteryInfoBinding;
import cn.spring.mad.bdnews.view.NewsTabView;

import com.relation.together2.R;
import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.room.clean.AppPathDataBase;
import com.solroto.clean.ui.clean.BaseCleanMainFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;

/**
 * 按 kind 执行不同任务的 Runnable。
 * kind 为 0 时，将 networkState 分发给过滤条件包含该状态的订阅者，并更新缓存的网络状态。
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                    NetworkState networkState = (NetworkState) this.argument;
                    Intrinsics.checkNotNullParameter(networkMonitor, "this$0");
                    Intrinsics.checkNotNullParameter(networkState, "$networkState");
                    Iterator<Map.Entry<Object, ArrayList<Subscriber>>> iterator = networkMonitor.subscribers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Every subscriber of every registered object is visited. An exception
                        // from one subscriber's method ends the whole pass, so later subscribers
                        // miss the state.
                        for (Subscriber subscriber : iterator.next().getValue()) {
                            NetworkState[] filters = subscriber.filters;
                            // A subscriber receives a state only when its filter list contains it.
                            // A null filter never matches, so such a subscriber receives nothing.
                            boolean dispatchEvent = filters != null && ArraysKt.contains(filters, networkState);
                            if (dispatchEvent) {
                                Method method = subscriber.method;
                                if (method != null) {
                                    // Failures inside the subscriber method arrive wrapped in
                                    // InvocationTargetException, which rethrow passes on as is.
                                    method.invoke(subscriber.target, networkState);
                                }
                                // The cache is set only when at least one subscriber accepted the
                                // state. With no matching filter, dispatchState keeps comparing
                                // against the older value.
                                networkMonitor.networkState = networkState;
                            }
                        }
                    }
                    break;
                case 1:
                    Fragment fragment = (Fragment) this.target;
                    BatteryReceiver.BatteryInfo batteryInfo = (BatteryReceiver.BatteryInfo) this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(batteryInfo, "$it");
                    // Any tool screen variant: its info panel, looked up in its view.
                    WifiLayoutBatteryInfoBinding info = WifiLayoutBatteryInfoBinding.bind(fragment.requireView().findViewById(R.id.detailBatteryInfo));
                    // Usable bar height is the background height less 32 dp. Example: a 200 px
                    // background, with 32 dp converting to 64 px, leaves 136 px, and a level of 50
                    // gives 0.5 × 136 = 68 px.
                    int height = info.bgBattery.getHeight() - DisplayUtils.dp2px(32);
                    int powerHeight = (int) ((batteryInfo.level / 100.0f) * height);
                    ViewGroup.LayoutParams layoutParams = info.bgPower.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(layoutParams, "binding.detailBatteryInfo.bgPower.layoutParams");
                    ((ConstraintLayout.LayoutParams) layoutParams).height = powerHeight;
                    // The cast above assumes bgPower sits in a ConstraintLayout. requestLayout is
                    // needed so the new height is actually applied.
                    info.bgPower.requestLayout();
                    break;
                case 2:
                    AppComponents appComponents = (AppComponents) this.target;
                    Application application = (Application) this.argument;
                    Objects.requireNonNull(appComponents);
                    // Notification channels exist only from API 26. Older versions go straight to
                    // the scheduler and database setup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("default", "消息通知", NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.canBypassDnd();
                        notificationChannel.enableLights(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.setShowBadge(true);
                        notificationChannel.getAudioAttributes();
                        notificationChannel.getGroup();
                        notificationChannel.setBypassDnd(true);
                        notificationChannel.enableVibration(false);
                        notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
                        NotificationManager notificationManager = (NotificationManager) ApplicationHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // Creating a channel whose id already exists does not add a second
                            // channel, so repeated runs are harmless here.
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    SmartScheduler smartScheduler = SmartScheduler.getInstance();
                    Objects.requireNonNull(smartScheduler);

                    if (FeatureSwitch.isEnabled()) {
                        // The scheduler task is posted on the scheduler's own handler with an 8 s
                        // delay, and only while the feature switch is on.
                        smartScheduler.handler.postDelayed(new SmartSchedulerTask(smartScheduler), 8000L);
                    }
                    AppComponents.helper = new AppHelper(null);
                    try {
                        // fallbackToDestructiveMigration makes a schema version change without a
                        // migration drop and recreate the database instead of failing.
                        // allowMainThreadQueries lets callers query from the UI thread.
                        AppComponents.database = Room.databaseBuilder(application.getApplicationContext(), AppDataBase.class, "guanjia_cleanking.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                        RoomDatabase.Builder<AppPathDataBase> databaseBuilder = Room.databaseBuilder(application.getApplicationContext(), AppPathDataBase.class, "convert0617.db");
                        // createFromAsset seeds the path database from the bundled asset when the
                        // database file is first created.
                        AppComponents.pathDatabase = databaseBuilder.createFromAsset("database/convert.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                    } catch (Exception e) {
                        // A build failure is only printed. The database fields then keep whatever
                        // values they held before.
                        e.printStackTrace();
                    }
                    break;
                default:
                    BaseCleanMainFragment.bindNewsTab((NewsTabView) this.target, (BaseCleanMainFragment) this.argument);
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 以非受检方式重新抛出反射调用中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates as is. Declaring a RuntimeException return lets the caller write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
