/*
 * Drives real screens, a service and a fragment under Robolectric and checks what their clicks and
 * callbacks do. The cases cover dialogs closing with or without their screen, back buttons
 * finishing activities, a floating guide stepping through images within bounds, and a fragment
 * counting image files on storage. Dialogs are read through ShadowDialog's latest dialog, so each
 * check sees the dialog opened by the click just before it. The image scan finishes
 * asynchronously, so that test polls, idling the main looper between short sleeps.
 */
package app.events;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivityTest;
import com.solroto.clean.tool.wechat.activity.WechatClean2ResultActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cases of ClickListener, ClickRouter and CallbackRouter whose work is in the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class RoutersTest {

    /** ClickListener 2 / ClickRouter 3: OK closes the dialog and its screen, cancel only the dialog; the default is back. */
    @Test
    public void finishDialogAndBack() {
        // The first click opens a dialog, and cancel must close it while the screen stays. The
        // second click opens a new dialog, so the reference is fetched again before OK is pressed.
        Activity screen = Robolectric.setupActivity(AutomaticVirusActivity.class);
        screen.findViewById(R.id.tv_action).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_action).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        // Default case: a plain back button finishes its activity.
        Activity privacy = Robolectric.setupActivity(PrivacySettingsActivity.class);
        privacy.findViewById(R.id.tv_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    /** ClickRouter 15: the cleaned view's back ends its result screen; the "no net" row does nothing. */
    @Test
    public void cleanedViewBack() {
        Activity screen = Robolectric.setupActivity(WechatClean2ResultActivity.class);
        CleanedAnimView view = screen.findViewById(R.id.view_cleaned);
        // The no-network row is clicked before back; after back, isFinishing is true in any case,
        // so this order is what proves the row does nothing.
        view.layout_not_net.performClick();
        assertFalse(screen.isFinishing());
        view.iv_back.performClick();
        assertTrue(screen.isFinishing());
    }

    /** ClickRouter 17 / ViewClickListener 13: next and previous step through the guide and stop at its ends. */
    @Test
    public void floatingGuideSteps() {
        FloatingImageDisplayService guide = Robolectric.setupService(FloatingImageDisplayService.class);
        // Three next clicks from index 0 would reach 3 without a stop. Ending at 2, showing the
        // third image, proves the last click was ignored.
        for (int i = 0; i < 3; i++) {
            guide.imageView.getRootView().findViewById(R.id.tv_next).performClick();
        }
        assertEquals(2, guide.index);
        assertEquals(R.drawable.guide_image_3, shadowOf(guide.imageView.getDrawable()).getCreatedFromResId());
        // Three previous clicks from 2 end at 0, not -1, so the lower bound holds too.
        for (int i = 0; i < 3; i++) {
            guide.imageView.getRootView().findViewById(R.id.tv_prev).performClick();
        }
        assertEquals(0, guide.index);
        // The first step's height is 135 dp in pixels, rounded: at density 2.0 that is 270 px.
        assertEquals(Math.round(135 * guide.getResources().getDisplayMetrics().density), guide.imageView.getLayoutParams().height);
    }

    /** CallbackRouter subscribe: QQ images are taken from image/image2 under folders with names past 20 characters. */
    @Test
    public void qqImageScan() throws Exception {
        // Four files: two images in image and image2 under a 21-character folder name, a video in
        // the same folder, and an image under a 5-character folder name.
        File qq = new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ");
        QQCleanFileActivityTest.write(new File(qq, "0123456789abcdefghijk/image/a.jpg"), 1);
        QQCleanFileActivityTest.write(new File(qq, "0123456789abcdefghijk/image2/b.jpg"), 1);
        QQCleanFileActivityTest.write(new File(qq, "0123456789abcdefghijk/video/c.mp4"), 1);
        QQCleanFileActivityTest.write(new File(qq, "short/image/d.jpg"), 1);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        QQImgFragment page = new QQImgFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView content = page.requireView().findViewById(R.id.tv_content);
        // Polls up to 100 times at 20 ms, about two seconds, until the scan writes its text,
        // idling the looper so posted results run.
        for (int i = 0; i < 100 && content.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // The count 2 comes from a.jpg and b.jpg. c.mp4 is in neither image folder, and d.jpg's
        // folder name is too short.
        assertEquals("2 张图片", content.getText().toString());
    }
}
