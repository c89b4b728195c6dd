/*
 * Tests the payment path on the null channel under Robolectric. Before each test, startGame builds
 * GameMainActivity, initialises GameworkPaymentMgr with one static proxy callback, and takes the
 * channel's controller from ChannelStoreManager. The proxy appends each callback it gets, as the
 * method name and first argument, to the static list heard. The list is cleared after setup, so
 * only the test's own calls remain. Tests compare that list, or the log counts under the
 * "PaymentController" and "Elysium" tags, with the expected values.
 */
package com.brineria.gameworks_payment_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.brineria.channel_nullsdk.PaymentController;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.unity.GameworkPaymentMgr;
import com.valbevan.devil.GameMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's payment calls, on the SDK that GameMainActivity starts. PaymentController takes its
 * callback once per process, so every test hands in the same one.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Static because GAME is static and shared by every test; startGame clears it, so entries
     * never carry over between tests.
     */
    private static final List<String> heard = new ArrayList<>();

    /**
     * One proxy stands in for the game's IPaymentCallback. Whatever method is called, it records
     * "name firstArgument", so the expectations below compare each callback's first argument as
     * one comma-joined string.
     */
    private static final IPaymentCallback GAME = (IPaymentCallback) Proxy.newProxyInstance(
            IPaymentCallback.class.getClassLoader(), new Class<?>[]{IPaymentCallback.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    heard.add(method.getName() + " " + args[0]);
                    // Returning null is enough here because the callbacks are compared only by
                    // what they record.
                    return null;
                }
            });

    private GameMainActivity activity;
    private BasePaymentController store;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // The same GAME is handed in on every run, since the controller keeps the first callback
        // it gets for the whole process.
        GameworkPaymentMgr.GetInstance().Initalize(activity, GAME);
        store = ChannelStoreManager.GetInstance().GetPaymentController();
        // Cleared after setup, so anything the activity or Initalize reported while starting is
        // not counted.
        heard.clear();
    }

    @Test
    public void purchaseOnTheNullChannelSucceeds() {
        // Buying through the manager or straight on the controller gives the same answer,
        // whichever flag is passed: the item id, result 9000 and two empty fields, e.g.
        // "gem_pack,9000,,".
        GameworkPaymentMgr.GetInstance().PurchaseItem("gem_pack", "gems", "order-1", true);
        store.PurchaseItem("no_ads", "no ads", "order-2", false);
        assertEquals(Arrays.asList("OnProcessPurchaseCallback gem_pack,9000,,", "OnProcessPurchaseCallback no_ads,9000,,"), heard);
    }

    @Test
    public void restoreAndPriceTableAnswerEmptyTables() {
        // The restore table and the price table both come back as the empty object "{}".
        GameworkPaymentMgr.GetInstance().RestorePurchase();
        store.GetPriceTable();
        assertEquals(Arrays.asList("OnRestoreCallback {}", "OnPriceGetCallback {}"), heard);
    }

    @Test
    public void sendsReachTheMatchingCallbacks() {
        GameworkPaymentMgr mgr = GameworkPaymentMgr.GetInstance();
        // Each manager send reaches the callback of the same name; the request also stores the
        // trade number on the controller, which is checked after the casts below.
        mgr.RequestPurchase("trade-9", "gems", "0.99", "a pack");
        mgr.OnPurchaseFailedCallback("gem_pack", "cancelled");
        // Three fields come back with a trailing comma, giving "gem_pack,receipt,ext-1,", the same
        // four-field shape as the purchase result above.
        mgr.OnProcessPurchaseCallback("gem_pack", "receipt", "ext-1");
        mgr.OnRestoreCallback("{\"no_ads\":1}");
        assertEquals(Arrays.asList("OnRequestPurchaseCallback trade-9,gems,0.99,a pack",
                "OnPurchaseFailedCallback gem_pack,cancelled",
                "OnProcessPurchaseCallback gem_pack,receipt,ext-1,", "OnRestoreCallback {\"no_ads\":1}"), heard);
        // The cast works because the null channel's controller is the PaymentController that keeps
        // the current trade number.
        assertEquals("trade-9", ((PaymentController) store).getCurrentTradeNo());
    }

    @Test
    public void withoutCallbackSendsLogAnError() {
        // A fresh controller that was never given a callback. Each of its four sends writes one
        // entry under the "PaymentController" tag and reaches nothing, so heard stays empty.
        PaymentController controller = new PaymentController(ChannelStoreManager.GetInstance().getChannel());
        controller.SendProcessPurchase("gem_pack", "9000", "");
        controller.SendPurchaseFailed("gem_pack", "cancelled");
        controller.SendRestore("{}");
        controller.SendRequestPurchase("trade-9", "gems", "0.99", "a pack");
        assertEquals(4, ShadowLog.getLogsForTag("PaymentController").size());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void deviceCrcComesFromTheDevice() {
        // The manager and the controller give the same value. Changing Build.MODEL through
        // ShadowBuild changes the value, so it is derived from the device model.
        String crc = GameworkPaymentMgr.GetInstance().GetFakeDeviceCRC();
        assertEquals(crc, store.GetFakeDeviceCRC());
        ShadowBuild.setModel(Build.MODEL + "-other");
        assertNotEquals(crc, store.GetFakeDeviceCRC());
    }

    @Test
    public void channelFactsAndChecks() {
        BaseGameCenterChannel channel = ChannelStoreManager.GetInstance().getChannel();
        assertEquals("nullsdk", channel.getChannelName());
        assertEquals("0.1", channel.getChannelVersion());
        // On the null channel the sandbox is off and in-app purchase is reported as available.
        assertFalse(ChannelStoreManager.GetInstance().isSandboxEnabled());
        assertTrue(store.isIAPAvailable());
        // Only required to return without throwing; no effect of it is checked.
        GameworkPaymentMgr.GetInstance().SaveInventory();

        // SetEnvironment logs under "Elysium" only while debug is on. It runs once with debug on
        // and once with it off, which gives the single entry counted below.
        Elysium.EnableDebug(true);
        GameworkPaymentMgr.GetInstance().SetEnvironment();
        Elysium.EnableDebug(false);
        store.SetEnvironment();
        assertEquals(1, ShadowLog.getLogsForTag("Elysium").size());

        // The check passes while Elysium.CurrentActivity is set. Clearing it makes the check fail
        // and log one more "Elysium" entry, which brings the count to 2.
        assertTrue(Elysium.FastSafeCheck());
        Elysium.CurrentActivity = null;
        assertFalse(Elysium.FastSafeCheck());
        assertEquals(2, ShadowLog.getLogsForTag("Elysium").size());
    }

}
