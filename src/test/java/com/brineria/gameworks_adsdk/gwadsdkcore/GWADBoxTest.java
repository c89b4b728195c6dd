package com.brineria.gameworks_adsdk.gwadsdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brineria.gameworks_adsdk.gwadsdk_admob.GWADSDK_admob;
import com.valbevan.devil.GameMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's ad calls through GWADBox, as GameMainActivity starts it, on the Google Mobile Ads
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GWADBoxTest {

    private static final String VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";

    private final List<String> heard = new ArrayList<>();

    private final Listener listener = new Listener();

    private GameMainActivity activity;

    private class Listener implements IGameworksADPreloadListener, IGameworksADShowListener, IGameworksADRewardListener {
        public void onPreloadSuccess(String adName) {
            heard.add("preloaded " + adName);
        }

        public void onInstADLoaded(String adName) {
            heard.add("inst loaded " + adName);
        }

        public void onVideoADLoaded(String adName) {
            heard.add("video loaded " + adName);
        }

        public void onPreloadFailed(String adName, String error) {
            heard.add("preload failed " + adName + " " + error);
        }

        public void onADClick(String adName) {
            heard.add("click " + adName);
        }

        public void onADClose(String result) {
            heard.add("close " + result);
        }

        public void onADComplete(String result) {
            heard.add("complete " + result);
        }

        public void onShowFailed(String result, String reason) {
            heard.add(result + " " + reason);
        }

        public void onADRewardSuccess(String rewardType) {
            heard.add("reward " + rewardType);
        }
    }

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        GWADBox.setAdListener(listener);
        GWADBox.setAdRewardListener(listener);
    }

    private void preload() {
        GWADBox.preloadAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GWADSDK_admob pluginWith(String admobConfig) throws Exception {
        GWADSDK_admob plugin = new GWADSDK_admob();
        ((BaseGameworksAdTemplate) plugin).mConfig = new JSONObject().put("admob", new JSONObject(admobConfig));
        return plugin;
    }

    @Test
    public void initialiseStartsMobileAdsUnlessBothPrioritiesAreLow() throws Exception {
        assertEquals("initialized with app id ca-app-pub-3940256099942544~3347511713",
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);

        ShadowLog.clear();
        GWADSDK_admob plugin = pluginWith("{appid: 'low', inst_priority: 1, video_priority: 0, inst_id: 'i', video_id: 'v'}");
        plugin.initComponents(activity);
        plugin.preloadAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void preloadReportsEachLoadAndAFailedOne() throws Exception {
        preload();
        assertEquals(Arrays.asList("preloaded admob", "inst loaded admob", "video loaded admob-video"), heard);

        heard.clear();
        GWADSDK_admob plugin = pluginWith("{appid: 'a', inst_priority: 2, inst_id: ''}");
        plugin.initComponents(activity);
        plugin.preloadAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("preload failed admob ERROR_CODE_INVALID_REQUEST"), heard);
    }

    @Test
    public void interstitialShowsWhenLoadedAndLoadsAgainWhenClosed() {
        GWADBox.showAd(activity, "inst");
        assertEquals(Arrays.asList("fail null id"), heard);

        preload();
        heard.clear();
        GWADBox.showAd(activity, "inst");
        GWADBox.showAd(activity, "inst");
        assertEquals(Arrays.asList("fail not ready"), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("fail not ready", "preloaded admob", "inst loaded admob"), heard);
    }

    @Test
    public void rewardedVideoReportsItsEventsAndLoadsAgain() {
        GWADBox.showAd(activity, "video");
        preload();
        heard.clear();
        GWADBox.showAd(activity, "video");
        GWADBox.showAd(activity, "video");
        assertEquals(Arrays.asList("click admob", "complete true", "reward " + VIDEO_ID, "close true", "fail not ready"), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.contains("video loaded admob-video"));
    }

    @Test
    public void destroyReleasesTheAds() {
        preload();
        heard.clear();
        GWADBox.onDestroy(activity);
        GWADBox.showAd(activity, "video");
        GWADBox.showAd(activity, "inst");
        assertEquals(Arrays.asList("fail not ready", "fail null id"), heard);
        assertFalse(new GWADSDK_admob().isBannerAdAvaliable());
    }

}
