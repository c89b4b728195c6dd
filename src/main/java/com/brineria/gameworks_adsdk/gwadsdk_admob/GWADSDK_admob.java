/*
 * Adapts AdMob interstitial and rewarded-video ads to the Gameworks ad plugin contract, and leaves
 * banners and most lifecycle hooks empty. initComponents stores the activity and initializes
 * MobileAds. preloadAd then builds each ad whose scene ID the base class supplies, attaches
 * listeners and starts the first load; those listeners set the availability flags and reload after
 * each close or completion. showAd routes by type to showInstAd or showVideoAd, which show an ad
 * only when its scene ID is usable, its flag is set and the SDK reports it loaded. The show and
 * reward listeners are read when callbacks fire, so they may be set after preloading, but preload
 * builds ads against currentActivity, so initComponents must run first.
 */
package com.brineria.gameworks_adsdk.gwadsdk_admob;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.utils.GLog;

public class GWADSDK_admob extends BaseGameworksAdTemplate implements IGameworksADTemplate {
    /**
     * Tag sent as the source name in listener callbacks; rewarded loads report it with a suffix,
     * as "admob-video".
     */
    public static final String ADSRV_MARK         = "admob";
    public static final String ADSRV_VERSION      = "1.0.0a1";
    private InterstitialAd mInterstitialAd;         //插屏广告
    private RewardedVideoAd mRewardedVideoAd;       //视频广告
    /**
     * Set by initComponents and replaced by every showInstAd or showVideoAd call; preload,
     * loadInst and loadReward all run against whichever activity is stored last.
     */
    Activity currentActivity = null;                //activity

    /**
     * Set true on an interstitial load and never cleared in this class, so showInstAd also checks
     * isLoaded() before showing.
     */
    private boolean instAdAvaliable = false;        //插屏广告可用标志
    /**
     * Set true on each rewarded load and false on a failed one.
     */
    private boolean videoAdAvaliable= false;        //视频广告可用标志

    /**
     * 初始化方法
     * @param activity
     */
    @Override
    public void initComponents(Activity activity) {
        // Stored before the priority check, so an activity is kept even when MobileAds
        // initialization is skipped.
        currentActivity = activity;

        // Skips setup only when both types have priority 1 or below; for example inst 2 with video
        // 0 still initializes.
        if (getPriority("inst") <= 1 && getPriority("video") <= 1) {
            return;
        }

        // The app ID is looked up under the plugin name "admob".
        String appid  = getAppid(getPluginName());
        MobileAds.initialize(currentActivity, appid);
    }

    /**
     * 获取插屏可用标志
     * @return 布尔值
     */
    @Override
    public boolean isInstAdAvaliable() {
        return instAdAvaliable;
    }

    /**
     * 获取视频广告可用标志
     * @return 布尔值
     */
    @Override
    public boolean isVideoAdAvaliable() {
        return videoAdAvaliable;
    }

    /**
     * 获取广告类型的优先级
     * @param type  广告类型
     * @return  int
     */
    @Override
    public int getPriority(String type) {
        // Any type other than "inst" or "video" falls through to 0, which is at or below the
        // callers' threshold of 1.
        int priority = 0;
        if (type.equals("inst")) {
            priority = getInstAdPriority(getPluginName(), 1);
        }
        if (type.equals("video")) {
            priority = getVideoAdPriority(getPluginName(), 1);
        }
        return priority;
    }

    // 在UI线程中预加载广告
    @Override
    public void preloadAd(final Activity activity, final IGameworksADPreloadListener listener) {
        // The real work is posted to the UI thread, so preloadAd can return before any ad object
        // exists.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preload(activity, listener);
            }
        });
    }

    /**
     * 实际的加载方法
     * @param activity  activity
     * @param listener  预加载监听器
     */
    private void preload(final Activity activity, final IGameworksADPreloadListener listener) {
        // Same gate as initComponents, so no ads are built when MobileAds was never initialized.
        if (getPriority("inst") <= 1 && getPriority("video") <= 1) {
            return;
        }

        GLog.LogWarning("GWADSDK_admob::preloadAd");

        // A null scene ID skips the interstitial, so mInterstitialAd stays null on a first preload
        // and showInstAd later reports "null id".
        final String instSceneID = getInstSceneID(getPluginName());
        if (instSceneID != null) {
            // Every preload makes a new InterstitialAd, replacing any earlier one and its
            // listener.
            mInterstitialAd = new InterstitialAd(currentActivity);
            mInterstitialAd.setAdUnitId(instSceneID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onPreloadSuccess %s", ADSRV_MARK + "inst"));
                    // The flag is set before the listener runs, so a listener that shows the ad at
                    // once already sees it as available.
                    instAdAvaliable = true;
                    // 广告加载成功回调
                    if (listener != null) {
                        // Each successful interstitial load, reloads after close included, fires
                        // both onPreloadSuccess and onInstADLoaded.
                        listener.onPreloadSuccess(ADSRV_MARK);
                    }
                    // 广告加载成功回调
                    if (listener != null) {
                        listener.onInstADLoaded(ADSRV_MARK);
                    }

                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onPreloadFailed %d", errorCode));
                    // 广告加载失败回调
                    if (listener != null) {
                        // getErrorInfo turns the numeric code into a name; for example
                        // ERROR_CODE_NO_FILL is passed as its own name.
                        listener.onPreloadFailed(ADSRV_MARK, getErrorInfo(errorCode));
                    }
                }
                @Override
                public void onAdClosed() {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onAdClosed %s", ADSRV_MARK + "inst"));
                    // Reloads right after close; the flag stays true meanwhile, so isLoaded() in
                    // showInstAd decides during that gap.
                    loadInst();
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdOpened() {
                }
            });

            // The first load starts only after the listener is attached, so its callbacks reach
            // this listener.
            loadInst();
        }

        String videoSceneID = getVideoSceneID(getPluginName());
        if (videoSceneID != null) {
            // The rewarded object is obtained from MobileAds rather than constructed, and each
            // load takes the scene ID as an argument.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(currentActivity);
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onRewardedVideoAdLoaded %s", ADSRV_MARK + "video"));
                    // 广告加载成功回调
                    if (listener != null) {
                        // Rewarded loads fire only onVideoADLoaded, not onPreloadSuccess.
                        listener.onVideoADLoaded(ADSRV_MARK+"-video");
                    }
                    videoAdAvaliable = true;
                 }
                @Override
                public void onRewardedVideoAdOpened() {
                    //激励视频开启埋点
                    if (videoListener != null) {
                        // Opening the rewarded video is reported through onADClick.
                        videoListener.onADClick(ADSRV_MARK);
                    }
                }
                @Override
                public void onRewardedVideoStarted() {
                }
                @Override
                public void onRewardedVideoAdClosed() {
                    // 广告关闭回调
                    if (videoListener != null) {
                        videoListener.onADClose(Boolean.toString(true));
                    }

                    // The scene ID is read again when the ad closes, and the next ad is loaded
                    // here.
                    String videoSceneID = getVideoSceneID(getPluginName());
                    if (videoSceneID != null) {
                        mRewardedVideoAd.loadAd(videoSceneID, new AdRequest.Builder().build());
                    }
                }
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // 获得奖励回调
                    if (rewardListener != null) {
                        // Only the reward type string from the RewardItem is forwarded; the amount
                        // is not.
                        rewardListener.onADRewardSuccess(rewardItem.getType());
                    }
                }
                @Override
                public void onRewardedVideoAdLeftApplication() {
                }
                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onRewardedVideoAdFailedToLoad %s", getErrorInfo(errorCode)));
                    // Failures go to the same onPreloadFailed as the interstitial path, both
                    // tagged "admob", so the caller cannot tell the two apart from the tag.
                    videoAdAvaliable = false;
                    // 广告加载失败回调
                    if (listener != null) {
                        listener.onPreloadFailed(ADSRV_MARK, getErrorInfo(errorCode));
                    }
                }
                @Override
                public void onRewardedVideoCompleted() {
                    GLog.LogWarning(String.format("GWADSDK_admob::preloadAd: onRewardedVideoCompleted %s", "complete"));

                    // 视频播放完成回调
                    if (videoListener != null) {
                        videoListener.onADComplete(Boolean.toString(true));
                    }
                    // A load also starts on completion, so a video watched to the end starts loads
                    // both here and in onRewardedVideoAdClosed.
                    loadReward();
                }
            });

            loadReward();
        }
    }

    /**
     * Called only from preload and onAdClosed, both after mInterstitialAd has been assigned.
     */
    private void loadInst() {
        currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void loadReward() {
        // The scene ID is read on the calling thread and captured for the posted load.
        final String videoSceneID = getVideoSceneID(getPluginName());
        currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                mRewardedVideoAd.loadAd(videoSceneID, new AdRequest.Builder().build());
            }
        });
    }

    /**
     * 显示广告方法
     * @param activity  activity
     * @param type      广告类型
     */
    @Override
    public void showAd(final Activity activity, String type) {
        // Types other than "inst" and "video" are ignored and no callback fires.
        if (type.equals("inst")) {
            showInstAd(activity);
        }else if (type.equals("video")) {
            showVideoAd(activity);
        }
    }

    /**
     * 显示插屏方法
     * @param activity  activity
     */
    @Override
    public void showInstAd(final Activity activity) {
        // The passed activity replaces currentActivity, so later reloads also post to it.
        currentActivity = activity;
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String instSceneID = getInstSceneID(getPluginName());
                // An ID equal to the text "null" is rejected just like a null or empty one.
                if (!TextUtils.isEmpty(instSceneID) && !instSceneID.equals("null")
                        && isInstAdAvaliable() && mInterstitialAd != null) {
                    // The flag can stay true while a reload after close is pending, so the SDK's
                    // own loaded state decides here.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        GLog.LogWarning(String.format("GWADSDK_admob::showInstAd: admob ad %s not ready. Can't show ad.", instSceneID));
                        if (videoListener != null) {
                            // Interstitial show failures are reported through the same
                            // videoListener used for video ads.
                            videoListener.onShowFailed("fail", "not ready");
                        }
                    }
                }
                else {
                    GLog.LogWarning(String.format("GWADSDK_admob::showInstAd: admob scene id is %s. Can't show ad.", instSceneID));
                    if (videoListener != null) {
                        videoListener.onShowFailed("fail", "null id");
                    }
                }
            }
        });
    }

    /**
     * 显示视频广告方法
     * @param activity  activity
     */
    @Override
    public void showVideoAd(Activity activity) {
        currentActivity = activity;
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String videoSceneID = getVideoSceneID(getPluginName());
                if (!TextUtils.isEmpty(videoSceneID) && !videoSceneID.equals("null")
                        && isVideoAdAvaliable() && mRewardedVideoAd != null) {
                    // As with interstitials, a set flag alone is not enough; a pending reload
                    // after close or completion makes this false.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                    else {
                        GLog.LogWarning(String.format("GWADSDK_admob::showVideoAd: admob ad %s not ready. Can't show ad.", videoSceneID));
                        if (videoListener != null) {
                            videoListener.onShowFailed("fail", "not ready");
                        }
                    }
                }
                else {
                    GLog.LogWarning(String.format("GWADSDK_admob::showVideoAd: admob scene id is %s. Can't show ad.", videoSceneID));
                    if (videoListener != null) {
                        videoListener.onShowFailed("fail", "null id");
                    }
                }
            }
        });
    }

    /**
     * One shared show listener for both ad types, receiving open, close, completion and
     * show-failure events.
     */
    private IGameworksADShowListener videoListener = null;
    /**
     * 设置广告监听器
     * @param listener 广告监听器
     */
    @Override
    public void setAdListener(IGameworksADShowListener listener) {
        videoListener = listener;
    }

    /**
     * Receives only rewarded-video rewards.
     */
    private IGameworksADRewardListener rewardListener = null;
    /**
     * 设置广告激励监听器
     * @param listener 激励监听器
     */
    @Override
    public void setAdRewardListener(IGameworksADRewardListener listener) {
        rewardListener = listener;
    }

    /**
     * 获取渠道标识
     * @return 渠道标识
     */
    @Override
    public String getPluginName() {
        // Key for the app ID, priority and scene ID lookups.
        return "admob";
    }

    /**
     * 销毁
     * @param activity activiy
     */
    @Override
    public void onActivityDestroy(Activity activity) {
        if (mRewardedVideoAd != null) {
          // Only the rewarded ad is destroyed; the interstitial reference is just dropped, so a
          // later showInstAd reports "null id".
          mRewardedVideoAd.destroy(activity);
        }
        if (mInterstitialAd != null) {
          mInterstitialAd = null;
        }
    }

    /**
     * 获取错误信息描述
     * @param errorCode 错误代码
     * @return  错误描述
     */
    private String getErrorInfo(int errorCode) {
        // Maps the four AdRequest error constants to their names; any other code gives "UNKNOWN".
        String errorInfo = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorInfo = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorInfo = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorInfo = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorInfo = "ERROR_CODE_NO_FILL";
                break;
            default:
                errorInfo = "UNKNOWN";
                break;
        }
        return errorInfo;
    }

    /**
     * 获取插件版本
     * @return 版本字符串
     */
    @Override
    public String getVersionCode() {
        return ADSRV_VERSION;
    }


    /////////////////////////////////banner 横幅广告disable////////////////////////


    /**
     * 横幅广告是否可用
     * @return false
     */
    @Override
    public boolean isBannerAdAvaliable() {
        // Banners are always reported unavailable, and the banner methods below do nothing.
        return false;
    }



    /**
     * 显示横幅广告
     */
    @Override
    public void showBanner(Activity currentActivity) {
    }

    /**
     * 隐藏横幅广告
     * @param currentActivity activity
     */
    @Override
    public void hideBanner(Activity currentActivity) {
    }

    /**
     * 设置横幅广告的位置
     * @param align 对齐参数
     */
    @Override
    public void setBannerLayoutGravity(int align) {
    }

    /**
     * 设置横幅广告监听器
     * @param listener 横幅广告监听
     */
    @Override
    public void setBannerListener(IGameworksADBannerListener listener) {
    }



    /**
     * Test mode, the lifecycle hooks other than destroy, and both reload methods are no-ops in
     * this plugin.
     */
    @Override
    public void enableTestMode() {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void reloadAd(Activity activity) {
    }

    @Override
    public void reloadBanner(Activity activity) {
    }
}
