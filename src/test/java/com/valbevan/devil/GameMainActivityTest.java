/*
 * Tests the game's activities under Robolectric. It covers the splash window and its back
 * handling, the SDKs that GameMainActivity.onCreate starts, lifecycle calls reaching the null
 * channel, and the double back press that exits. The exit is seen through a temporary
 * SecurityManager that turns System.exit into a SecurityException carrying the status.
 */
package com.valbevan.devil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import com.brineria.channel_nullsdk.ChannelSDK_nullsdk;
import com.brineria.channel_nullsdk.R;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.Elysium;
import com.brineria.gameworks_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    /**
     * One back-key press, reused as the first and the last press below.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void splashShowsTitleLessAndSwallowsBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameMainApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView splashView = splash.findViewById(R.id.splashView);
        assertNotNull(splashView.getDrawable());
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The splash consumes back, so it stays open instead of finishing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void onCreateStartsBothSdksAndLifecycleReachesThem() {
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        // onCreate records the activity in Elysium.CurrentActivity and sets up the null channel.
        assertSame(controller.get(), Elysium.CurrentActivity);
        assertTrue(ChannelStoreManager.GetInstance().getChannel() instanceof ChannelSDK_nullsdk);
        assertTrue(Elysium.FastSafeCheck());
        // MobileAds.initialize logs its app id under "MobileAds", so the first entry shows which
        // id onCreate passed.
        assertTrue(ShadowLog.getLogsForTag("MobileAds").get(0).msg.endsWith("ca-app-pub-3940256099942544~3347511713"));
        // payment debug output is off, so the channel's onStart and onResume stay silent
        assertFalse(channelLogs().contains("onStart()"));

        // Debug is on only for pause, stop and destroy, so those three are the last channel log
        // entries, in that order.
        Elysium.EnableDebug(true);
        controller.pause().stop().destroy();
        Elysium.EnableDebug(false);
        List<String> logs = channelLogs();
        assertEquals(Arrays.asList("onPause()", "onStop()", "onDestroy()"), logs.subList(logs.size() - 3, logs.size()));
    }

    /**
     * Collects just the message text logged under the null channel's debug tag.
     */
    private static List<String> channelLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ChannelSDK_nullsdk.DEBUG_TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // The first press is consumed and only shows the toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("再按一次退出键离开游戏", ShadowToast.getTextOfLatestToast());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so the manager can be put back later. checkExit
        // throws with the status, so an exit ends the try block instead of the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A repeat of the held key (repeat count 1) goes in before the second plain press.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(BACK, 0, 1));
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
            fail("a second back press within 2 s exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run under the previous manager.
            System.setSecurityManager(previous);
        }
    }

}
