/*
 * Tests the splash's permission flow. About three seconds after start, SplashActivity starts a
 * PermissionActivity asking for the four permissions in ASKED, and the answer decides what
 * follows: the game starts, the denied toast shows, a rationale dialog appears, or a settings
 * dialog leads to app details. splashAfterThreeSeconds drives the main looper, and answer plays
 * the system by building the started PermissionActivity and sending it one result for every
 * permission. click presses a dialog button and runs what it posts. The last tests cover the
 * dialog texts per locale and annotated callbacks that are matched by request code.
 */
package com.brineria.gameworks_splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.brineria.gwjniutils.gwcoreutils.permission.AndPermission;
import com.brineria.gwjniutils.gwcoreutils.permission.Permission;
import com.brineria.gwjniutils.gwcoreutils.permission.PermissionActivity;
import com.brineria.gwjniutils.gwcoreutils.permission.PermissionNo;
import com.brineria.gwjniutils.gwcoreutils.permission.PermissionYes;
import com.brineria.gwjniutils.gwcoreutils.permission.Rationale;
import com.brineria.gwjniutils.gwcoreutils.permission.RationaleDialog;
import com.brineria.gwjniutils.gwcoreutils.permission.SettingDialog;
import com.valbevan.devil.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The order matters: the granted test compares the requested array against this one element by
     * element.
     */
    private static final String[] ASKED = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};

    /**
     * Expected as the latest toast whenever a request ends denied, whether once, for good, or
     * cancelled at the rationale.
     */
    private static final String DENIED_TOAST = "存储权限申请被拒绝，应用程序可能无法正常启动";

    /** Shows the splash; a permission denied before gets its rationale. */
    private static SplashActivity splashAfterThreeSeconds(String... deniedBefore) {
        // setup runs create, start and resume, but the delayed request has not run yet. Rationale
        // flags set in the loop below therefore apply when it does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (String permission : deniedBefore) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Advancing the main looper by three seconds runs the splash's delayed step, which starts
        // the PermissionActivity or shows the rationale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** The system's part: the user answers the permission activity that the request started. */
    private static String[] answer(ShadowActivity requester, int grantResult) {
        // Taking the next started intent uses it up; asserting its class confirms the request went
        // through PermissionActivity.
        Intent intent = requester.getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).clearNextStartedActivities(); // the system's own permission screen
        // Every permission gets the same result; e.g. a denial of all four sends four
        // PERMISSION_DENIED values.
        int[] grantResults = new int[permissions.length];
        Arrays.fill(grantResults, grantResult);
        // The activity must finish once it has passed the result on, whatever the result is.
        activity.onRequestPermissionsResult(1, permissions, grantResults);
        assertTrue(activity.isFinishing());
        return permissions;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work that the click posts, such as starting an activity or showing the
        // next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertGameStarted(SplashActivity splash) {
        // This uses up the splash's next started intent, so each started game can be asserted only
        // once.
        assertEquals(GameMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedStartsTheJumpActivityAndFinishes() {
        SplashActivity splash = splashAfterThreeSeconds();
        assertArrayEquals(ASKED, answer(shadowOf(splash), PackageManager.PERMISSION_GRANTED));
        assertGameStarted(splash);
    }

    @Test
    public void alreadyGrantedWithoutJumpMetaDataLogsAndStays() {
        // With all four already granted, no request is made. Clearing the app's metadata then
        // leaves the splash without a jump activity, so it logs under "Elysium", starts nothing
        // and does not finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = null;
        SplashActivity splash = splashAfterThreeSeconds();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals("no gameworks_jump_activity found in metadata,exit", ShadowLog.getLogsForTag("Elysium").get(0).msg);
    }

    @Test
    public void deniedToastsAndDeniedForGoodOpensTheSettingsDialog() {
        // No rationale flag is set, so the denial counts as denied for good: the toast shows, then
        // the settings dialog.
        SplashActivity splash = splashAfterThreeSeconds();
        answer(shadowOf(splash), PackageManager.PERMISSION_DENIED);
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());

        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The positive button opens this app's details screen for a result with request code 300.
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.parse("package:com.valbevan.devil"), settings.intent.getData());
        assertEquals(300, settings.requestCode);

        // A second settings dialog dismissed with the negative button starts nothing.
        AndPermission.defaultSettingDialog(splash, 300).show();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(splash).getNextStartedActivityForResult());

        // Coming back from settings starts the game even with RESULT_CANCELED.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertGameStarted(splash);
    }

    @Test
    public void deniedOnceAndDeniedAgainToastsAndStartsTheGame() {
        SplashActivity splash = splashAfterThreeSeconds();
        // Setting the flags after the request makes the denial count as denied once. The toast
        // shows, no settings dialog appears, and the game still starts.
        for (String permission : ASKED) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer(shadowOf(splash), PackageManager.PERMISSION_DENIED);
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertGameStarted(splash);
    }

    @Test
    public void rationaleResumesTheRequestOrCancelsIt() {
        // With one permission flagged before the request, the English rationale shows first, and
        // nothing is started until its positive button is pressed.
        SplashActivity splash = splashAfterThreeSeconds(ASKED[0]);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RationaleDialog.RationaleMessage_en, shadowOf(rationale).getMessage());
        // peek leaves the intent queued, unlike get.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        click(rationale, DialogInterface.BUTTON_POSITIVE);
        answer(shadowOf(splash), PackageManager.PERMISSION_GRANTED);
        assertEquals(GameMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second splash with every permission flagged. Cancelling the rationale gives the denied
        // toast and starts the game without any PermissionActivity.
        SplashActivity cancelled = splashAfterThreeSeconds(ASKED);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
        assertGameStarted(cancelled);
    }

    @Test
    public void dialogsFollowTheSystemLocale() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A null rationale is passed, which still yields a dialog with a title.
        Rationale rationale = null;
        // zh-rCN and zh-rTW get their own texts, while zh-rHK gets the English ones.
        String[][] cases = {
                {"zh-rCN", RationaleDialog.RationaleTitle_cn, SettingDialog.SettingMessage_cn},
                {"zh-rTW", RationaleDialog.RationaleTitle_tw, SettingDialog.SettingMessage_tw},
                {"zh-rHK", RationaleDialog.RationaleTitle_en, SettingDialog.SettingMessage_en}};
        for (String[] locale : cases) {
            // Changing the qualifiers affects the dialogs built after this point, so each dialog
            // is built inside the loop.
            RuntimeEnvironment.setQualifiers(locale[0]);
            AndPermission.rationaleDialog(splash, rationale).show();
            assertEquals(locale[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            AndPermission.defaultSettingDialog(splash, 300).show();
            assertEquals(locale[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    @Test
    public void annotatedCallbackGetsItsRequestCodesResult() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        // The methods are private and found by their annotations. A denial for code 7 reaches only
        // the @PermissionNo(7) method; the code 8 method is never called.
        Object callback = new Object() {
            @PermissionYes(7)
            private void granted(List<String> permissions) {
                heard.add("yes " + permissions);
            }

            @PermissionNo(7)
            private void denied(List<String> permissions) {
                heard.add("no " + permissions);
            }

            @PermissionNo(8)
            private void otherRequest(List<String> permissions) {
                heard.add("other " + permissions);
            }
        };
        AndPermission.with(splash).requestCode(7).permission(Permission.STORAGE).callback(callback).start();
        answer(shadowOf(splash), PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("no " + Arrays.asList(Permission.STORAGE)), heard);

        heard.clear();
        // Once STORAGE is already granted, start calls the @PermissionYes(7) method at once, with
        // no PermissionActivity to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        AndPermission.with(splash).requestCode(7).permission(Permission.STORAGE).callback(callback).start();
        assertEquals(Arrays.asList("yes " + Arrays.asList(Permission.STORAGE)), heard);
    }

}
