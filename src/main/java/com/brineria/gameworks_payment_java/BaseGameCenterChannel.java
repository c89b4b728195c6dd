/*
 * Base of a payment channel, built by reflection from the name in the manifest, so a subclass
 * needs a public no-argument constructor. It supplies the payment controller and receives the
 * activity's lifecycle.
 */
package com.brineria.gameworks_payment_java;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brineria.gameworks_payment_java.payment.BasePaymentController;

/**
 * A payment channel; ChannelStoreManager creates the one that the manifest names.
 */
public abstract class BaseGameCenterChannel {

    /**
     * ChannelStoreManager calls this before onCreate, passing itself.
     */
    public abstract void Initalize(ChannelStoreManager storeManager);

    public abstract void onApplicationCreate(Application app);

    /**
     * ChannelStoreManager calls this with a null Bundle.
     */
    public abstract void onCreate(Activity act, Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract Intent getIntent();

    public abstract Activity getCurrentActivity();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    /**
     * Read by Elysium.FastSafeCheck and by ChannelStoreManager.GetPaymentController.
     */
    public abstract BasePaymentController getPaymentController();

}
