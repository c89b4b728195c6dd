/*
 * Contract that each ad plug-in fulfils; GWADBox drives it through initComponents, preloadAd,
 * showAd, the listener setters and the activity hooks.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;

/**
 * An ad plug-in, created by GWADBox from the ad config.
 */
public interface IGameworksADTemplate {

    /**
     * Called once by GWADBox.initialize, after the plug-in's config is set and before the plug-in
     * joins the list.
     */
    void initComponents(Activity activity);

    boolean isInstAdAvaliable();

    boolean isVideoAdAvaliable();

    /**
     * Compared across plug-ins by GWADBox.showAd; the plug-in with the highest value for the type
     * gets the show.
     */
    int getPriority(String type);

    void preloadAd(Activity activity, IGameworksADPreloadListener listener);

    /**
     * The type is passed on exactly as given to GWADBox.showAd, such as inst or video.
     */
    void showAd(Activity activity, String type);

    void showInstAd(Activity activity);

    void showVideoAd(Activity activity);

    void setAdListener(IGameworksADShowListener listener);

    void setAdRewardListener(IGameworksADRewardListener listener);

    String getPluginName();

    String getVersionCode();

    boolean isBannerAdAvaliable();

    void showBanner(Activity currentActivity);

    void hideBanner(Activity currentActivity);

    void setBannerLayoutGravity(int align);

    void setBannerListener(IGameworksADBannerListener listener);

    void enableTestMode();

    void reloadAd(Activity activity);

    void reloadBanner(Activity activity);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);

}
