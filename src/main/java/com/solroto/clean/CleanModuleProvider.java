/*
 * Uses a ContentProvider's onCreate as a start-up hook for the app process. It stores the
 * Application in two static holders and looks up the name of the current process. Only the process
 * whose name equals the package name runs Utils.init and posts a SwitchRunnable 50 ms later. Each
 * process then gets one shared LifecycleTracker and adds a CleanActionBridge to
 * CallbackRegistry.callbacks. The data methods serve nothing: query, getType and insert return
 * null, while delete and update return 0.
 */
package com.solroto.clean;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import events.CallbackRegistry;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import app.events.SwitchRunnable;

import org.jetbrains.annotations.NotNull;

import appcontext.ApplicationHolder;

import app.clean.bridge.AppContextHolder;
import app.clean.bridge.CleanActionBridge;

import components.AppComponents;

public final class CleanModuleProvider extends ContentProvider {

    @Override public boolean onCreate() {
        Context context = getContext();
        // instanceof is false for a null context too, so both a missing context and a
        // non-Application context end setup here with false, and the static holders are left
        // unset.
        Application application = context instanceof Application ? (Application) context : null;
        if (application == null) {
            return false;
        }

        AppContextHolder.appContext = application;
        ApplicationHolder.application = application;

        // Read once here so that the same components object goes into the delayed SwitchRunnable;
        // it is not checked for null at this point.
        AppComponents components = AppContextHolder.components;

        // Stays empty when the lookup throws, returns no list, or has no entry with this pid, and
        // the main-process check below is then false.
        String processName = "";
        // Any exception from the ActivityManager lookup is caught and ignored, so a failed lookup
        // only skips the main-process setup.
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Only the main process initializes the utilities and the delayed component setup.
        if (processName.equals(application.getPackageName())) {
            Utils.init(application);
            // postDelayed runs the SwitchRunnable on AppComponents.handler about 50 ms later
            // instead of inside onCreate.
            AppComponents.handler.postDelayed(new SwitchRunnable(components, application, 2), 50L);
        }

        // The static field outlives this call, so the tracker is created and registered at most
        // once per process even if onCreate runs again.
        if (LifecycleTracker.instance == null) {
            LifecycleTracker.instance = new LifecycleTracker();
            application.registerActivityLifecycleCallbacks(LifecycleTracker.instance);
        }

        // Runs in every process, not only the main one, and adds a new bridge on each call to
        // onCreate.
        CallbackRegistry.callbacks.add(new CleanActionBridge(application));

        return true;
    }

    @Override public Cursor query(@NotNull Uri uri, String[] projection, String selection,
        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override public String getType(@NotNull Uri uri) {
        return null;
    }

    @Override public Uri insert(@NotNull Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override public int delete(@NotNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NotNull Uri uri, ContentValues values, String where, String[] whereArgs) {
        return 0;
    }
}
