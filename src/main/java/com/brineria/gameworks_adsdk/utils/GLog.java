package com.brineria.gameworks_adsdk.utils;

import android.util.Log;

/**
 * The ad SDK's log, silent until GWADBox.enableDebugOutput() turns it on.
 */
public class GLog {

    private static final String TAG = "GWADSDK";

    private static boolean sDebugOutput = false;

    public static void enableDebugOutput() {
        sDebugOutput = true;
    }

    public static void LogWarning(String msg) {
        if (sDebugOutput) {
            Log.w(TAG, msg);
        }
    }

}
