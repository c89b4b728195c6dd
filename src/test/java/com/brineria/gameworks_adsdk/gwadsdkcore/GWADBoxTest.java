/*
 * Drives the ad SDK as the game does: each test starts GameMainActivity, points the show and
 * reward listeners at a recording proxy, then checks the exact events heard. Ad loads finish only
 * when the main looper is idled, so the tests idle it to let loads land. Single plug-ins built
 * with pluginWith test config edge cases apart from GWADBox's list.
 */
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

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's ad calls through GWADBox, as GameMainActivity starts it, on the Google Mobile Ads
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GWADBoxTest {

    /**
     * Video scene id that the reward event passes as its reward type.
     */
    private static final String VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";

    private interface Listener extends IGameworksADPreloadListener, IGameworksADShowListener,
            IGameworksADRewardListener {
    }

    private final List<String> heard = new ArrayList<>();

    private final Listener listener = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
            new Class<?>[]{Listener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Records each call as the method name plus its arguments, for example
                    // onPreloadSuccess[admob], in order of arrival.
                    heard.add(method.getName() + Arrays.toString(args));
                    return null;
                }
            });

    private GameMainActivity activity;

    @Before
    public void startGame() {
        // setup drives the activity through its start-up lifecycle before each test.
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        GWADBox.setAdListener(listener);
        GWADBox.setAdRewardListener(listener);
    }

    private void preload() {
        GWADBox.preloadAd(activity, listener);
        // Idling runs the posted load callbacks so their events reach heard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The config holds only an admob entry, so the plug-in's lookups under that name read it.
     */
    private static GWADSDK_admob pluginWith(String admobConfig) throws Exception {
        GWADSDK_admob plugin = new GWADSDK_admob();
        ((BaseGameworksAdTemplate) plugin).mConfig = new JSONObject().put("admob", new JSONObject(admobConfig));
        return plugin;
    }

    @Test
    public void initialiseStartsMobileAdsUnlessBothPrioritiesAreLow() throws Exception {
        assertEquals("initialized with app id ca-app-pub-3940256099942544~3347511713",
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);

        // Clearing drops the start-up log, so any MobileAds line after this would come from the
        // new plug-in.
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
        assertEquals(Arrays.asList("onPreloadSuccess[admob]", "onInstADLoaded[admob]", "onVideoADLoaded[admob-video]"), heard);

        heard.clear();
        // An empty inst_id must end in a single failure report with the invalid-request code.
        GWADSDK_admob plugin = pluginWith("{appid: 'a', inst_priority: 2, inst_id: ''}");
        plugin.initComponents(activity);
        plugin.preloadAd(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onPreloadFailed[admob, ERROR_CODE_INVALID_REQUEST]"), heard);
    }

    @Test
    public void interstitialShowsWhenLoadedAndLoadsAgainWhenClosed() {
        GWADBox.showAd(activity, "inst");
        // Before any preload, the interstitial has no id to show.
        assertEquals(Arrays.asList("onShowFailed[fail, null id]"), heard);

        preload();
        heard.clear();
        GWADBox.showAd(activity, "inst");
        // The first show takes the loaded ad, so the second finds none ready.
        GWADBox.showAd(activity, "inst");
        assertEquals(Arrays.asList("onShowFailed[fail, not ready]"), heard);
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the first show triggers a reload, which only lands once the looper runs.
        assertEquals(Arrays.asList("onShowFailed[fail, not ready]", "onPreloadSuccess[admob]", "onInstADLoaded[admob]"), heard);
    }

    @Test
    public void rewardedVideoReportsItsEventsAndLoadsAgain() {
        GWADBox.showAd(activity, "video");
        preload();
        heard.clear();
        GWADBox.showAd(activity, "video");
        GWADBox.showAd(activity, "video");
        // One show runs click, complete, reward and close in that order; the second show finds no
        // video ready.
        assertEquals(Arrays.asList("onADClick[admob]", "onADComplete[true]",
                "onADRewardSuccess[" + VIDEO_ID + "]", "onADClose[true]", "onShowFailed[fail, not ready]"), heard);
        heard.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // one load after the video completes, one after it closes
        assertEquals(Arrays.asList("onVideoADLoaded[admob-video]", "onVideoADLoaded[admob-video]"), heard);
    }

    @Test
    public void destroyReleasesTheAds() {
        preload();
        heard.clear();
        GWADBox.onDestroy(activity);
        GWADBox.showAd(activity, "video");
        GWADBox.showAd(activity, "inst");
        // After destroy, the video reports not ready and the interstitial has no id.
        assertEquals(Arrays.asList("onShowFailed[fail, not ready]", "onShowFailed[fail, null id]"), heard);
        // A fresh plug-in offers no banner.
        assertFalse(new GWADSDK_admob().isBannerAdAvaliable());
    }

}
