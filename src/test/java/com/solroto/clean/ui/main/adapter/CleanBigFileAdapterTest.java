package com.solroto.clean.ui.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivityTest;
import com.solroto.clean.ui.main.bean.BigFileInfoEntity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CleanBigFileAdapterTest {

    @Test
    public void tappingAFileAsksAndOkDeletesItAndTakesItOffTheList() throws IOException {
        File big = new File(RuntimeEnvironment.getApplication().getFilesDir(), "movie.mp4");
        QQCleanFileActivityTest.write(big, 10);
        CleanBigFileAdapter adapter = new CleanBigFileAdapter();
        BigFileInfoEntity item = new BigFileInfoEntity(big);
        adapter.items.add(item);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除 movie.mp4？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        CleanBigFileAdapter.handleDialogClick(adapter, item, dialog, dialog.findViewById(R.id.tv_ok));

        assertFalse(big.exists());
        assertEquals(0, adapter.getItemCount());
        assertFalse(dialog.isShowing());
    }
}
