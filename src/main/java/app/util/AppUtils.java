/*
 * Small static helpers for building bundles and strings, writing error logs and matching an
 * activity's class name against a prefix.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.smtt.utils.TbsLog;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

public final class AppUtils {

    public static Bundle newBundle(String key, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, result);
        return bundle;
    }

    public static String concat(String first, String second, String result) {
        return new StringBuilder(first)
                .append(second)
                .append(result)
                .toString();
    }

    public static String appendLong(StringBuilder builder, long duration, String newTime) {

        // Appends to the caller's builder, so the builder is changed in place and the returned
        // string includes whatever it already held.
        builder.append(duration);
        builder.append(newTime);
        String newTimes = builder.toString();

        return newTimes;
    }

    public static String appendParserName(XmlPullParser xmlParser, StringBuilder builder) {

        builder.append(xmlParser.getName());
        String name = builder.toString();

        return name;
    }

    public static void logError(String message, Exception exception, String tag) {
        // The exception is appended through its toString, so the log shows its class and message
        // but no stack trace.
        Log.e(tag, message + exception);
    }

    public static void logStackTrace(Throwable throwable, StringBuilder builder, String tag) {
        String errorMessage = Log.getStackTraceString(throwable);
        builder.append(errorMessage);
        String errLog = builder.toString();
        TbsLog.i(tag, errLog);
    }

    public static boolean checkActivity(Activity activity, String name, boolean flag, int mode) {
        String className = activity.getClass().getName();

        // Case is ignored only when flag is true and the 4 bit of mode is clear. For example, mode
        // 4 forces a case-sensitive match whatever flag is.
        return StringsKt.startsWith(className, name, (mode & 4) == 0 && flag);
    }

}
