/*
 * Stand-in for Google Mobile Ads' MobileAds (the ad service is not rebuilt): initialising only
 * logs the app id, and each ad's load finishes later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialized with app id " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Runs an ad's load later on the main looper. */
    public static void finishLater(Runnable load) {
        new Handler(Looper.getMainLooper()).post(load);
    }

}
