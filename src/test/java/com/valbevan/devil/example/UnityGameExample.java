/*
 * Runs the app's start under Robolectric as the Unity game would, printing each step. It follows
 * the launcher intent to the splash, waits three seconds, grants what the permission activity
 * asks, and reaches the game activity. It then makes payment and ad calls with one printing proxy.
 * ShadowLog is streamed to standard output, so the app's own log lines interleave with the steps.
 */
package com.valbevan.devil.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brineria.gameworks_adsdk.gwadsdkcore.GWADBox;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.IPaymentCallback;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app under Robolectric from its manifest, then plays the Unity game's part: it hands in
 * its callbacks and listeners, each printing what it hears, and makes the game's calls. Not part of
 * the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    /** The game's callback and ad listeners, printing each call they hear. */
    private interface Game extends IPaymentCallback, IGameworksADPreloadListener, IGameworksADShowListener,
            IGameworksADRewardListener {
    }

    /**
     * One proxy implements all four interfaces, so the same object serves as the payment callback
     * and every ad listener; null is returned for each call.
     */
    private static final Game GAME = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(),
            new Class<?>[]{Game.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    System.out.println("game heard " + method.getName() + Arrays.toString(args));
                    return null;
                }
            });

    private static void step(String text) {
        System.out.println("== " + text);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        // The class is read from the intent's component, so each launch follows whichever activity
        // the previous step started.
        Class<Activity> activityClass = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        step("start " + activityClass.getSimpleName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        step("application " + app.getClass().getName());
        // The package manager's launch intent names the manifest's launcher activity, the splash.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        step("wait 3 s on the splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This uses up the splash's first started intent, the permission activity.
        Activity asking = launch(shadowOf(splash).getNextStartedActivity());
        String[] permissions = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        step("the user grants " + Arrays.toString(permissions));
        // Granting in the shadow application makes later permission checks see the grant, while
        // the call below delivers the answer to the asking activity.
        shadowOf(app).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        asking.onRequestPermissionsResult(1, permissions, granted);
        step("splash finished: " + splash.isFinishing());
        // After the grant, the splash's next started intent is the game activity.
        Activity game = launch(shadowOf(splash).getNextStartedActivity());

        step("the game initialises payments, buys, restores and asks the price table");
        BasePaymentController payment = ChannelStoreManager.GetInstance().GetPaymentController();
        // The callback goes in directly on the channel's controller before any purchase, restore
        // or price call.
        payment.Initalize(GAME);
        payment.PurchaseItem("gem_pack", "gems", "order-1", true);
        payment.RestorePurchase();
        payment.GetPriceTable();

        step("the game preloads ads, then shows an interstitial and a rewarded video");
        GWADBox.setAdListener(GAME);
        GWADBox.setAdRewardListener(GAME);
        GWADBox.preloadAd(game, GAME);
        // Ad loads finish as tasks posted to the main looper, so idling lets them complete before
        // the ads are shown.
        shadowOf(Looper.getMainLooper()).idle();
        GWADBox.showAd(game, "inst");
        GWADBox.showAd(game, "video");
        // Runs anything the shows posted before the last step prints.
        shadowOf(Looper.getMainLooper()).idle();
        step("done");
    }

}
