package com.solroto.clean.ui.toolbox;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.widgets.ItemWidget;

import com.relation.together2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WiFiSecurityMeasureFragmentTest {

    @Test
    public void uncheckingAnItemLeavesTheOthersToCheck() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        WiFiSecurityMeasureFragment page = new WiFiSecurityMeasureFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ItemWidget items = page.requireView().findViewById(R.id.view_items);
        TextView content = page.requireView().findViewById(R.id.tv_content);
        assertEquals("将检测 4 项", content.getText().toString());
        // Stands in for the router the page registers once it is in the build.
        items.listener = list -> WiFiSecurityMeasureFragment.handleResult(page, list);

        items.getChildAt(1).performClick();
        assertEquals("将检测 3 项", content.getText().toString());
        items.getChildAt(1).performClick();
        assertEquals("将检测 4 项", content.getText().toString());
    }
}
