package com.solroto.clean.ui.usercenter.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.relation.together2.R;
import app.events.ClickRouter;
import listeners.ViewClickListener;

/**
 * A floating guide over other apps: one image of a row of guide images at a time, with previous
 * and next buttons. Each image has its own size (dp); the window goes when the service stops.
 */
public class FloatingImageDisplayService extends Service {
    public static int[] imageIds = {R.drawable.guide_image_1, R.drawable.guide_image_2, R.drawable.guide_image_3};
    public static int[] imageWidths = {240, 240, 240};
    public static int[] imageHeights = {135, 180, 240};

    /** The image shown, and its index in {@link #imageIds}. */
    public ImageView imageView;
    public int index;
    View floatView;

    @Override
    public void onCreate() {
        super.onCreate();
        floatView = LayoutInflater.from(this).inflate(R.layout.float_image_guide, null);
        imageView = floatView.findViewById(R.id.iv_guide);
        floatView.findViewById(R.id.tv_next).setOnClickListener(new ClickRouter(this, 17));
        floatView.findViewById(R.id.tv_prev).setOnClickListener(new ViewClickListener(this, 13));
        imageView.setImageResource(imageIds[index]);
        updateImage(imageView, imageWidths[index], imageHeights[index]);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getSystemService(WindowManager.class).addView(floatView, params);
    }

    /** Sizes the image view to width by height dp. */
    public void updateImage(ImageView view, int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(width * density);
        params.height = Math.round(height * density);
        view.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        getSystemService(WindowManager.class).removeView(floatView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
