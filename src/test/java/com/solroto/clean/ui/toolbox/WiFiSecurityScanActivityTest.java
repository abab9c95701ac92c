package com.solroto.clean.ui.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.widgets.ItemWidget;

import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WiFiSecurityScanActivityTest {

    /**
     * Opened as the bridge's Wi-Fi measure opens it: the result with the link speed; back returns to
     * the check page, where unchecking an item leaves the others to check; back there or done closes the screen.
     */
    @Test
    public void resultOverTheCheckPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiFiSecurityScanActivity.class).putExtra("type", 111);
        Activity screen = Robolectric.buildActivity(WiFiSecurityScanActivity.class, intent).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().toString().startsWith("WiFi 测速\n"));
        screen.findViewById(R.id.tv_back).performClick();
        ItemWidget items = screen.findViewById(R.id.view_items);
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("将检测 4 项", content.getText().toString());
        items.getChildAt(1).performClick();
        assertEquals("将检测 3 项", content.getText().toString());
        items.getChildAt(1).performClick();
        assertEquals("将检测 4 项", content.getText().toString());
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(WiFiSecurityScanActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_action).performClick();
        assertTrue(screen.isFinishing());
    }
}
