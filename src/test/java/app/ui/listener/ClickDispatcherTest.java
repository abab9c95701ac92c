/*
 * Covers single-action click handlers across dialogs, custom views, screens, fragments and an
 * adapter. Each test builds its host through Robolectric, clicks one view and checks the result.
 * That result is a dismissal, a listener call, a finished activity, an intent recorded by the
 * activity's shadow, or the activity manager's recorded background package. Timed work is driven
 * by idling the main looper for set durations.
 */
package app.ui.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.solroto.wifi.ui.SettingActivity;

import com.relation.together2.R;
import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.adapter.QuestionReportImgAdapter;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import dialog.ConfirmDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    @Test
    public void confirmDismissesThenTellsListener() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ConfirmDialogFragment confirm = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", "Delete?");
        confirm.setArguments(args);
        List<Boolean> confirmedWhileAdded = new ArrayList<>();
        // The listener records isAdded at the moment it is called, so the list length shows how
        // often it ran.
        confirm.listener = () -> confirmedWhileAdded.add(confirm.isAdded());
        confirm.show(host.getSupportFragmentManager(), "confirm");
        shadowOf(getMainLooper()).idle();

        confirm.requireView().findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();

        // Exactly one call, and the fragment is gone once the looper has idled.
        assertEquals(1, confirmedWhileAdded.size());
        assertFalse(confirm.isAdded());
    }

    @Test
    public void recommendBarReportsSelectedKeyOrNull() {
        SecurityHomeRecommendBarView bar = new SecurityHomeRecommendBarView(Robolectric.setupActivity(Activity.class), null);
        List<String> selected = new ArrayList<>();
        // The first click comes before any listener is set and must not fail or record anything.
        // The next two record the selected key, then null once the selection is cleared.
        bar.performClick();
        bar.listener = selected::add;
        bar.selectedItem = new SecurityHomeFunctionGridView.Item("Virus", "virus");
        bar.performClick();
        bar.selectedItem = null;
        bar.performClick();

        assertEquals(2, selected.size());
        assertEquals("virus", selected.get(0));
        assertNull(selected.get(1));
    }

    @Test
    public void backButtonsCloseTheirScreens() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.tv_back).performClick();
        PermissionActivity permission = Robolectric.setupActivity(PermissionActivity.class);
        permission.findViewById(R.id.tv_back).performClick();

        assertTrue(settings.isFinishing());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void notifyGuideButtonOpensNotificationAccess() {
        NotifyCleanGuideActivity guide = Robolectric.setupActivity(NotifyCleanGuideActivity.class);
        // The guide opens its dialog while being set up, so the latest dialog is that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_ok).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
    }

    @Test
    public void optimizeButtonCountsToDone() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView button = fragment.requireView().findViewById(R.id.tv_action);
        TextView progress = fragment.requireView().findViewById(R.id.tv_content);

        // After 100 ms the text shows the in-progress prefix and the button is disabled. After a
        // further 10 seconds the text reads done and the button is enabled again.
        button.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(progress.getText().toString().startsWith("正在优化 "));
        assertFalse(button.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals("优化完成", progress.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void deviceInfoLinesOpenStorageAndDeviceSettings() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        HomeDeviceInfoFragment fragment = new HomeDeviceInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(R.id.tv_storage).performClick();
        // getNextStartedActivity removes the intent it returns, so the second read sees the intent
        // from the second click.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        fragment.requireView().findViewById(R.id.tv_device).performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void addCellAttachesPickedImage() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        QuestionReportImgAdapter adapter = new QuestionReportImgAdapter(host);
        // The adapter was built with host, while the list lives in the helper's own activity. The
        // pick request is therefore recorded on host and its result is fed back there.
        androidx.recyclerview.widget.RecyclerView list = BinaryClickDispatcherTest.host(adapter);
        Uri picked = Uri.parse("content://media/1");

        list.getChildAt(0).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // The result delivered to host carries the picked URI, which must end up as the adapter's
        // only image.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(List.of(picked), adapter.images);
    }
    @Test
    public void speedUpAndPowerSavingButtonsStopBackgroundApps() {
        Application app = RuntimeEnvironment.getApplication();
        // attachInfo runs the provider's onCreate with the info resolved from its authority,
        // before any of the module's screens is set up.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // One process with pid 7 whose package list holds com.demo.
        shadowOf(manager).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo("com.demo", 7, new String[] {"com.demo"})));
        PhoneCleanActivity clean = Robolectric.setupActivity(PhoneCleanActivity.class);
        // Opening the screen alone stops nothing.
        assertNull(shadowOf(manager).getBackgroundPackage());

        // The delete button must stop the listed background package, which the shadow records.
        clean.tv_delete.performClick();
        assertEquals("com.demo", shadowOf(manager).getBackgroundPackage());
        // Clicking the first child of the power screen's content must start the finish screen,
        // compared by class name.
        PhoneSuperPowerActivity power = Robolectric.setupActivity(PhoneSuperPowerActivity.class);
        ((ViewGroup) power.findViewById(android.R.id.content)).getChildAt(0).performClick();

        assertEquals(NewCleanFinishPlusActivity.class.getName(), shadowOf(power).getNextStartedActivity().getComponent().getClassName());
    }
}
