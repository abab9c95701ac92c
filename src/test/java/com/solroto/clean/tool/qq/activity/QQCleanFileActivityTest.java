package com.solroto.clean.tool.qq.activity;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.relation.together2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QQCleanFileActivityTest {

    @Test
    public void checkingFilesShowsHowManyAndTheirSize() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv");
        write(new File(dir, "a.txt"), 100);
        write(new File(dir, "b.txt"), 100);
        QQCleanFileActivity screen = Robolectric.setupActivity(QQCleanFileActivity.class);
        // Stands in for the dispatcher the screen registers once it is in the build.
        screen.adapter.listener = (list, size) -> QQCleanFileActivity.onFilesChecked(screen, list, size);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("找到 2 个 QQ 接收的文件", content.getText().toString());

        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals("已选 2 个，共 200 B", content.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("已选 1 个，共 100 B", content.getText().toString());
    }

    public static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
