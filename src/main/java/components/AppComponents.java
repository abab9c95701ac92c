package components;

import android.os.Handler;
import android.os.Looper;

import apphelper.AppHelper;

import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.room.clean.AppPathDataBase;

/**
 * The app-wide components, set up shortly after start ({@code SwitchRunnable} kind 2): the local
 * databases and the app helper, with the main-thread handler that start-up posts to.
 */
public final class AppComponents {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static AppDataBase database;
    public static AppPathDataBase pathDatabase;
    public static AppHelper helper;
}
