package com.solroto.clean.ui.clean.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.view.HomeMainTableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewPlusCleanMainFragmentTest {

    @Test
    public void aToolOfTheTableOpensItsScreen() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        NewPlusCleanMainFragment page = new NewPlusCleanMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HomeMainTableView table = page.requireView().findViewById(R.id.view_table);
        // Stands in for the router the page registers once it is in the build.
        table.setOnItemClickListener(index -> NewPlusCleanMainFragment.handleIndex(page, index));

        table.onItemClick.onItemClicked(table.adapter.mData.get(3));
        assertEquals(PhoneCoolingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        table.onItemClick.onItemClicked("图片清理");
        assertEquals(ImageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
