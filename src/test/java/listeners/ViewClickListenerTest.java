/*
 * Drives click handlers through real views and dialogs on a Robolectric activity and checks the
 * visible effect of each click. The handlers are the title bar's back button, a dialog fragment's
 * OK button, an AlertDialog's listener and a speed-up list's group header.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DialogCallback;

import cn.solroto.wifi.widget.CommonTitleLayout;

import com.relation.together2.R;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;

import dialogs.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cases of ViewClickListener and DualViewClickListener whose work is in the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh, resumed host that has not
     * been finished.
     */
    private final AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);

    /** ViewClickListener 4: the title bar's back closes the screen, or tells its listener when set not to. */
    @Test
    public void titleBarBack() {
        CommonTitleLayout bar = new CommonTitleLayout(host, null);
        bar.finishOnBack = false;
        boolean[] told = {false};
        bar.onBackListener = () -> told[0] = true;
        // With finishOnBack off, the click only tells the listener and leaves the host running;
        // turning it on makes the same click finish the host.
        bar.findViewById(R.id.tv_back).performClick();
        assertTrue(told[0]);
        assertFalse(host.isFinishing());
        bar.finishOnBack = true;
        bar.findViewById(R.id.tv_back).performClick();
        assertTrue(host.isFinishing());
    }

    /** ViewClickListener 11 / DualViewClickListener 1: the dialogs' buttons close them; the callback is told after. */
    @Test
    public void dialogButtons() {
        CommonDialogFragment common = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", "m");
        common.setArguments(args);
        common.showNow(host.getSupportFragmentManager(), "common");
        common.requireView().findViewById(R.id.tv_ok).performClick();
        // Dismissing the fragment commits a transaction, so it is run here before isAdded is
        // checked.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(common.isAdded());
        AlertDialog alert = new AlertDialog.Builder(host).create();
        alert.show();
        boolean[] confirmedClosed = {false};
        // The callback records whether the alert was already closed when it ran, so true proves
        // the dismissal comes first; a null view suffices for this case.
        new DualViewClickListener(alert, (DialogCallback) () -> confirmedClosed[0] = !alert.isShowing(), 1).onClick(null);
        assertTrue(confirmedClosed[0]);
    }

    /** ViewClickListener 7: the speed-up group header folds and unfolds its line. */
    @Test
    public void groupHeaderFolds() {
        SpeedUpResultActivity screen = Robolectric.setupActivity(SpeedUpResultActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Robolectric draws nothing, so the list is measured and laid out by hand to create its
        // first row.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View child = list.getChildAt(0).findViewById(R.id.layout_child);
        list.getChildAt(0).performClick();
        assertEquals(View.GONE, child.getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, child.getVisibility());
    }
}
