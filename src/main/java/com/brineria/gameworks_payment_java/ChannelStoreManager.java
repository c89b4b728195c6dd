/*
 * Keeps one payment channel for the process. The first successful Initalize builds it from the
 * manifest meta-data, and the lifecycle methods and GetPaymentController pass straight to it, so
 * Initalize must have succeeded before they are used.
 */
package com.brineria.gameworks_payment_java;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.utility.GLog;

/**
 * Holds the payment channel that the manifest meta-data "gameworks_channel" names, and passes the
 * game's calls and the activity's lifecycle on to it.
 */
public class ChannelStoreManager {

    /**
     * Created by the first GetInstance call and returned by each later one.
     */
    private static ChannelStoreManager Instance = null;

    private BaseGameCenterChannel mChannel;

    public static ChannelStoreManager GetInstance() {
        if (Instance == null) {
            Instance = new ChannelStoreManager();
        }
        return Instance;
    }

    /**
     * Creates the channel once, then initialises it with this manager.
     */
    void Initalize(Activity activity) {
        // A channel, once made, is kept; a failed attempt leaves this null, so the next call tries
        // again.
        if (mChannel != null) {
            return;
        }
        // Missing meta-data gives null here, and Class.forName then throws inside the try, so the
        // failure ends in the log.
        String channelClass = getMetaData(activity).getString("gameworks_channel");
        try {
            BaseGameCenterChannel channel = (BaseGameCenterChannel) Class.forName(channelClass).newInstance();
            channel.Initalize(this);
            channel.onCreate(activity, null);
            // Set only after both calls succeed, so a channel that throws during setup is never
            // kept.
            mChannel = channel;
        } catch (Exception e) {
            GLog.LogError("ChannelStoreManager", "can't create channel " + channelClass + ": " + e);
        }
    }

    private static Bundle getMetaData(Activity activity) {
        try {
            Bundle bundle = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // An empty Bundle stands for no meta-data, so callers need no null check.
            return bundle != null ? bundle : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public BaseGameCenterChannel getChannel() {
        return mChannel;
    }

    public BasePaymentController GetPaymentController() {
        return mChannel.getPaymentController();
    }

    public Activity getCurrentActivity() {
        return Elysium.CurrentActivity;
    }

    public boolean isSandboxEnabled() {
        // Read from the current activity's meta-data on each call; an absent entry means false.
        return getMetaData(getCurrentActivity()).getBoolean("gameworks_sandbox", false);
    }

    public void onStart() {
        mChannel.onStart();
    }

    public void onResume() {
        mChannel.onResume();
    }

    public void onPause() {
        mChannel.onPause();
    }

    public void onStop() {
        mChannel.onStop();
    }

    public void onDestroy() {
        mChannel.onDestroy();
    }

}
