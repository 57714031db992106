/*
 * Logging wrapper. Verbose output appears only while the process-wide flag set by
 * OperateCenterConfig's build is on; errors are always logged.
 */
package cn.m4399.recharge.utils.common;

import android.util.Log;

public class FtnnLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        FtnnLog.debug = debug;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
