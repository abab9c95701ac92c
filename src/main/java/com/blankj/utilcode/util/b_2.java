package com.blankj.utilcode.util;

/** The utility library's debug log under the short name the code calls. */
public final class b_2 {

    public static void a(String message) {
        LogUtils.d(message);
    }
}
