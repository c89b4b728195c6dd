/*
 * Static front of the payment SDK. Initalize records the host activity and builds the channel,
 * FastSafeCheck reports readiness, and the activity hooks pass on to ChannelStoreManager.
 */
package com.brineria.gameworks_payment_java;

import android.app.Activity;

import com.brineria.gameworks_payment_java.utility.GLog;

/**
 * The payment SDK's entry for the host activity.
 */
public class Elysium {

    public static Activity CurrentActivity;

    public static void Initalize(Activity activity) {
        // Stored first, because ChannelStoreManager.getCurrentActivity reads it.
        CurrentActivity = activity;
        ChannelStoreManager.GetInstance().Initalize(activity);
    }

    /**
     * Turns the payment log's debug lines on or off; errors still show.
     */
    public static void EnableDebug(boolean enable) {
        GLog.EnableDebug(enable);
    }

    /**
     * Checks that the SDK can take payments; logs each failure.
     */
    public static boolean FastSafeCheck() {
        // A failure clears this but the checking goes on, so each failure is logged. For example,
        // a missing activity with a working channel logs one error and returns false.
        boolean passed = true;
        if (CurrentActivity == null) {
            GLog.LogError("FastSafeCheck: no current activity, call Elysium.Initalize first");
            passed = false;
        }
        BaseGameCenterChannel channel = ChannelStoreManager.GetInstance().getChannel();
        if (channel == null) {
            GLog.LogError("FastSafeCheck: no payment channel created and initialised");
            // Without a channel there is no controller to ask, so the check returns at once.
            return false;
        }
        if (!channel.getPaymentController().isIAPAvailable()) {
            GLog.LogError("FastSafeCheck: in-app purchase is not available on " + channel.getChannelName());
            passed = false;
        }
        return passed;
    }

    public static void onActivityStart() {
        ChannelStoreManager.GetInstance().onStart();
    }

    public static void onActivityStop() {
        ChannelStoreManager.GetInstance().onStop();
    }

    public static void onActivityDestroy() {
        ChannelStoreManager.GetInstance().onDestroy();
    }

    public static void onActivityPause() {
        ChannelStoreManager.GetInstance().onPause();
    }

    public static void onActivityResume() {
        ChannelStoreManager.GetInstance().onResume();
    }

}
