/*
 * Exercises one click path per screen or dialog and asserts its visible effect: a dialog removed,
 * activities finished, the home screen started, chosen processes stopped, or a settings page
 * opened. Screens reach the resumed state through setupActivity. The process and list-layout
 * helpers come from BinaryClickDispatcherTest.
 */
package app.ui.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.base.stateful.StatefulFragment;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import dialog.InfoDialogFragment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AltClickDispatcherTest {

    @Test
    public void infoButtonClosesTheDialog() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        InfoDialogFragment info = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", "Done");
        info.setArguments(args);
        info.show(host.getSupportFragmentManager(), "info");
        // show commits its transaction through the looper, so the looper is idled before
        // requireView. The idle after the click lets the dismissal run before isAdded is checked.
        shadowOf(getMainLooper()).idle();

        info.requireView().findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(info.isAdded());
    }

    @Test
    public void backButtonsGoBack() {
        WhiteListSpeedManageActivity whiteList = Robolectric.setupActivity(WhiteListSpeedManageActivity.class);
        whiteList.findViewById(R.id.tv_back).performClick();
        // Second case: back inside a fragment finishes the activity hosting it.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        StatefulFragment page = new StatefulFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(R.id.tv_back).performClick();

        assertTrue(whiteList.isFinishing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void desktopButtonGoesHome() {
        AccDesktopCleanFinishActivity finish = Robolectric.setupActivity(AccDesktopCleanFinishActivity.class);

        finish.findViewById(R.id.tv_action).performClick();

        // The click must both start a home-category intent and finish the screen.
        assertTrue(shadowOf(finish).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(finish.isFinishing());
    }

    @Test
    public void speedUpStopsOnlyChosenProcesses() {
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // Three processes, two of them under the com.demo prefix.
        shadowOf(manager).setProcesses(Arrays.asList(BinaryClickDispatcherTest.process("com.demo"),
                BinaryClickDispatcherTest.process("com.demo:push"), BinaryClickDispatcherTest.process("com.other")));
        SpeedUpResultActivity speedUp = Robolectric.setupActivity(SpeedUpResultActivity.class);
        RecyclerView list = speedUp.findViewById(R.id.rv_list);
        // Layout is forced so the rows exist as children before one is clicked.
        BinaryClickDispatcherTest.layOut(list);
        // One row is toggled before the action runs. Afterwards the button reports a count of 2
        // and the re-laid list keeps two children, with com.other at index 1.
        list.getChildAt(3).performClick();
        TextView button = speedUp.findViewById(R.id.tv_action);

        button.performClick();
        BinaryClickDispatcherTest.layOut(list);

        assertEquals("已加速 2 个进程", button.getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("com.other", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void fileDialogButtonClosesIt() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Fills the adapter's lists directly: one group, Cache, holding one file.
        CleanExpandAdapter adapter = new CleanExpandAdapter();
        adapter.groups.add("Cache");
        adapter.children.add(List.of(new File("/sdcard/cache.tmp")));
        ExpandableListView list = new ExpandableListView(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Expanding group 0 puts its file row at child 1, below the group header at child 0.
        list.expandGroup(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        // Clicking the file row opens a dialog, which the next line picks up as the latest one.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsButtonOpensThisAppsPage() {
        PermissionActivity permission = Robolectric.setupActivity(PermissionActivity.class);

        permission.findViewById(R.id.tv_action).performClick();

        Intent opened = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The package: scheme with this app's own package name points the settings screen at this
        // app's detail page.
        assertEquals("package:" + permission.getPackageName(), opened.getDataString());
    }
}
