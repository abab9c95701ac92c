/*
 * Stand-in for the log of Tencent's TBS (X5 browser) SDK, which is not served: writes to the
 * Android log.
 */
package com.tencent.smtt.utils;

import android.util.Log;

public final class TbsLog {
    private TbsLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
