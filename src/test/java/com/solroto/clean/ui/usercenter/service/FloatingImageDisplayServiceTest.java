package com.solroto.clean.ui.usercenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.relation.together2.R;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingImageDisplayServiceTest {

    @Test
    public void permissionHintShowsTheGuideFloatingWithItsFirstImageUntilTheServiceStops() {
        PermissionActivity permissions = Robolectric.setupActivity(PermissionActivity.class);
        PermissionActivity.handleViewClick(permissions, permissions.findViewById(R.id.tv_content));
        Intent started = shadowOf(permissions).getNextStartedService();
        assertEquals(FloatingImageDisplayService.class.getName(), started.getComponent().getClassName());

        ServiceController<FloatingImageDisplayService> controller = Robolectric.buildService(FloatingImageDisplayService.class).create();
        FloatingImageDisplayService guide = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(guide.getSystemService(WindowManager.class));
        assertTrue(windows.getViews().contains(guide.floatView));
        assertEquals(R.drawable.guide_image_1, shadowOf(guide.imageView.getDrawable()).getCreatedFromResId());
        float density = guide.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(135 * density), guide.imageView.getLayoutParams().height);

        controller.destroy();
        assertFalse(windows.getViews().contains(guide.floatView));
    }
}
