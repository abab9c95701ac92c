/*
 * Exercises SendDialog.show on a plain Robolectric activity. It checks the returned dialog's
 * content text and its confirm button's text and colour. It also checks that each button closes
 * the dialog and tells the listener, in order. A second case shows that a finishing activity gets
 * back a dialog that is not showing.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TextView;

import com.relation.together2.R;

import java.util.ArrayList;
import java.util.List;

import listener.DialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendDialogTest {
    private final List<String> taps = new ArrayList<>();
    private final DialogListener listener = new DialogListener() {
        @Override
        public void onConfirm() {
            taps.add("confirm");
        }

        @Override
        public void onCancel() {
            taps.add("cancel");
        }
    };

    @Test
    public void showsTheTextsAndEachButtonClosesAndTells() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The content, the confirm text and the first colour are checked below; the title, the
        // cancel text and the second colour are not.
        AlertDialog dialog = SendDialog.show(activity, "Tip", "Send it?", "OK", "No", listener, Color.RED, Color.GRAY);
        assertTrue(dialog.isShowing());
        assertEquals("Send it?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        TextView ok = dialog.findViewById(R.id.btnOk);
        assertEquals("OK", ok.getText().toString());
        assertEquals(Color.RED, ok.getCurrentTextColor());
        // The click both dismisses the dialog and calls onConfirm, which is recorded as the first
        // tap.
        ok.performClick();
        assertFalse(dialog.isShowing());

        // A new dialog is needed because the first was dismissed; its cancel button adds the
        // second tap.
        AlertDialog second = SendDialog.show(activity, "Tip", "Send it?", "OK", "No", listener, Color.RED, Color.GRAY);
        ((TextView) second.findViewById(R.id.btnCancle)).performClick();
        assertFalse(second.isShowing());
        // One listener serves both dialogs, so the list also shows their order.
        assertEquals(List.of("confirm", "cancel"), taps);
    }

    @Test
    public void finishingActivityGetsTheDialogUnshown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The activity is finishing when show is called; show still returns a dialog, but does not
        // show it.
        activity.finish();
        assertFalse(SendDialog.show(activity, "Tip", "Send it?", "OK", "No", listener, Color.RED, Color.GRAY).isShowing());
    }
}
