/*
 * Implements a game-center channel with no external SDK behind it: it hooks into a
 * ChannelStoreManager, takes the current activity from it, and owns a PaymentController that
 * handles purchases. Initalize must run first, because it stores the manager that
 * getCurrentActivity, getIntent and isSandboxEnabled read. Lifecycle callbacks only log, except
 * onDestroy, which disposes the controller. The channel name and version come from
 * ChannelSDKConst.
 */
package com.brineria.channel_nullsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.utility.GLog;

public class ChannelSDK_nullsdk extends BaseGameCenterChannel {

    public static final String DEBUG_TAG = "ChannelSDK_nullsdk";

    Context mApplicationContext;

    /**
     * Guards Initalize so the manager and controller are set up once; getCurrentActivity logs an
     * error while it is false.
     */
    boolean isInitalized = false;
    private Activity mActivity;

    private PaymentController mPaymentController;


    private ChannelStoreManager parentStoreManager;

    @Override
    public void Initalize(ChannelStoreManager storeManager) {
        if (isInitalized) {
            return;
        }

        GLog.Log(DEBUG_TAG, "Initalize " + DEBUG_TAG );
        isInitalized = true;
        // Stored before the activity lookup below, since getCurrentActivity reads this field.
        parentStoreManager = storeManager;

        mActivity = getCurrentActivity();
        mApplicationContext = getCurrentActivity().getApplicationContext();

        // If getPaymentController already built a controller, this replaces it with a new one.
        mPaymentController = new PaymentController(this);
        GLog.Log(DEBUG_TAG, "init PaymentController");
    }

    @Override
    public void onApplicationCreate(Application app) {}

    @Override
    public void onCreate(Activity act, Bundle savedInstanceState){

    }

    @Override
    public void onStart() {
        GLog.Log(DEBUG_TAG, "onStart()");
    }


    @Override
    public void onResume() {

        GLog.Log(DEBUG_TAG, "onResume()");
    }

    @Override
    public void onPause() {
        GLog.Log(DEBUG_TAG, "onPause()");
    }

    @Override
    public void onStop() {
        GLog.Log(DEBUG_TAG, "onStop()");
    }


    @Override
    public void onDestroy() {
        GLog.Log(DEBUG_TAG, "onDestroy()");
        // Any exception, such as one from a controller that was never created because Initalize
        // did not run, is caught and printed so teardown goes on.
        try {
            mPaymentController.dispose();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void onNewIntent(Intent newIntent)
    {
    }

    /**
     * Claims only the back key, returning true so it counts as handled; every other key returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //sdk interest events
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public Intent getIntent() {
        // Returns null when the manager has no current activity.
        if(parentStoreManager.getCurrentActivity() != null) {
           return parentStoreManager.getCurrentActivity().getIntent();
        }
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        // Only logs; the lookup below still needs parentStoreManager, which Initalize sets.
        if(!isInitalized) {
            GLog.LogError("[Error] ChannelStoreManager is not initialized , can't get CurrentActivity");
        }
        return  parentStoreManager.getCurrentActivity();
    }

    public String getChannelName() {
        return ChannelSDKConst.ChannelName;
    }

    public String getChannelVersion() { return ChannelSDKConst.ChannelVersion; }

    public BasePaymentController getPaymentController() {
        // Builds a controller lazily, so callers get one even before Initalize runs.
        if(mPaymentController == null) {
            mPaymentController = new PaymentController(this);
        }
        return mPaymentController;
    }

    /**
     * Needs a controller to exist, either from Initalize or from getPaymentController.
     */
    public void SetEnvironment() {
        mPaymentController.SetEnvironment();
    }

    /**
     * Delegates to the manager, so Initalize must have run.
     */
    public boolean isSandboxEnabled() {
        return parentStoreManager.isSandboxEnabled();
    }

    public ChannelStoreManager getStoreManager() {
        return parentStoreManager;
    }

}
