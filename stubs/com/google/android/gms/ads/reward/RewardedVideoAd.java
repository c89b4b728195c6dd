/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd (the ad service is not rebuilt): a load finishes
 * later on the main looper, failing for an empty ad unit id; show() of a loaded video reports
 * opened, started, completed, the reward (typed by the ad unit id) and closed, and the video is no
 * longer loaded; destroy() drops the video and its listener.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private RewardedVideoAdListener mListener;
    private String mAdUnitId;
    private boolean mLoaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        MobileAds.finishLater(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(adUnitId)) {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    mAdUnitId = adUnitId;
                    mLoaded = true;
                    mListener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new RewardItem() {
            @Override
            public String getType() {
                return mAdUnitId;
            }
        });
        mListener.onRewardedVideoAdClosed();
    }

    public void destroy(Context context) {
        mLoaded = false;
        mListener = null;
    }

}
