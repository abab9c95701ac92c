/*
 * Exercises three click behaviours under Robolectric: a row tap in the speed-up result list, the
 * white-list item of the phone-clean screen's popup menu, and the debounce that click.ViewClicks
 * applies. Each test builds its own screen or bare view and performs real clicks. It then reads
 * back the result: a row's checked state, whether the popup still shows, the next started
 * activity, or a click counter.
 */
package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;

import java.util.Arrays;

import click.ViewClicks;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchingClickListenerTest {

    /** Mode 1: a sub-process row goes to the screen with its position (the screen unchooses it). */
    @Test
    public void itemRowGoesToTheScreen() {
        // Two processes share one package, so the list gets a main row and a sub-process row; the
        // assertions below expect the ":push" process at child index 2.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.demo", 1, new String[] {"com.demo"}),
                new ActivityManager.RunningAppProcessInfo("com.demo:push", 2, new String[] {"com.demo"})));
        RecyclerView list = Robolectric.setupActivity(SpeedUpResultActivity.class).findViewById(R.id.rv_list);
        // The RecyclerView is never given a real frame here, so it is measured and laid out by
        // hand; until then it has no child views to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(2).performClick();
        // The list is laid out again after the click so the rows are rebound and show the new
        // checked state.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("com.demo:push", ((CheckedTextView) list.getChildAt(2)).getText().toString());
        assertFalse(((CheckedTextView) list.getChildAt(2)).isChecked());
    }

    /** Mode 3: the menu's white-list item closes the menu and opens the white list. */
    @Test
    public void whiteListItem() {
        PhoneCleanActivity screen = Robolectric.setupActivity(PhoneCleanActivity.class);
        screen.icon_more.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view itself is clicked, so the white-list action has to be reachable
        // from the content view's own click.
        menu.getContentView().performClick();
        assertFalse(menu.isShowing());
        assertEquals(WhiteListSpeedManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Other modes (the app's debounced clicks, click.ViewClicks): a click within 300 ms of the last accepted one is dropped. */
    @Test
    public void debounce() throws InterruptedException {
        // A one-element array lets the lambda increment a counter it has captured.
        int[] runs = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        ViewClicks.setOnClick(view, v -> {
            runs[0]++;
            // The listener is a Kotlin function type returning Unit, so the Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        view.performClick();
        // This click comes straight after the first, well inside the 300 ms window, so it is
        // dropped and the count stays at 1.
        view.performClick();
        assertEquals(1, runs[0]);
        // Sleeping 310 ms clears the 300 ms window with 10 ms to spare, so the next click is
        // accepted and runs goes from 1 to 2.
        Thread.sleep(310);
        view.performClick();
        assertEquals(2, runs[0]);
    }
}
