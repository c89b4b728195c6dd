package com.brineria.gameworks_payment_java.utility;

import android.util.Log;

/**
 * The payment SDK's log: Log shows only while debug output is on, LogError always.
 */
public class GLog {

    private static final String TAG = "Elysium";

    private static boolean sDebugEnabled = true;

    public static void EnableDebug(boolean enable) {
        sDebugEnabled = enable;
    }

    public static void Log(String msg) {
        Log(TAG, msg);
    }

    public static void Log(String tag, String msg) {
        if (sDebugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void LogError(String msg) {
        LogError(TAG, msg);
    }

    public static void LogError(String tag, String msg) {
        Log.e(tag, msg);
    }

}
