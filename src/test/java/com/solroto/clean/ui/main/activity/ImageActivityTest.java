package com.solroto.clean.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.relation.together2.R;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivityTest;

import confirm.ConfirmDialog;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void selectAllThenDeleteAsksForEveryImageAndTheListShowsWhatIsLeft() throws IOException {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/a.jpg");
        QQCleanFileActivityTest.write(photo, 300);
        QQCleanFileActivityTest.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b.PNG"), 200);
        QQCleanFileActivityTest.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "c.txt"), 10);
        ImageActivity screen = Robolectric.setupActivity(ImageActivity.class);
        assertEquals("2 张图片", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());

        ImageActivity.onViewClicked(screen, screen.findViewById(R.id.tv_all));
        assertEquals(2, screen.checkedFiles().size());
        ImageActivity.handleViewClick(screen, screen.findViewById(R.id.tv_action));
        shadowOf(getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("delete");
        assertEquals("删除选中的 2 张图片？", ((TextView) dialog.requireView().findViewById(R.id.tv_message)).getText().toString());

        photo.delete();
        screen.showDeleted(300);
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_list)).getCount());
        assertEquals(0, screen.checkedFiles().size());
        assertEquals("已删除 300 B", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }
}
