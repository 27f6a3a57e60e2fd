/*
 * Thin wrapper over android.util.Log. Debug messages go out only while the static enabled flag is
 * true, tagged with the caller's simple class name or a given tag. Errors are always logged, under
 * the caller's class name with an empty message.
 */
package com.sellatra.xxt.hlj.log;

import android.util.Log;

public class Logger {

    public static boolean enabled = true;

    public static void logDebug(Object target, String message) {
        logDebug(target.getClass().getSimpleName(), message);
    }

    public static void logError(Object target, Throwable error) {
        Log.e(target.getClass().getSimpleName(), "", error);
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

}
