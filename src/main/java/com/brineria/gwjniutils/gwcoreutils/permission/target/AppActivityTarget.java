/*
 * Passes the context and activity starts on to the wrapped Activity, so permission code can start
 * screens through the Target interface.
 */
package com.brineria.gwjniutils.gwcoreutils.permission.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Target over an Activity.</p>
 */
public class AppActivityTarget implements Target {

    private final Activity mActivity;

    public AppActivityTarget(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The result comes back to the wrapped activity's onActivityResult under this code.
        mActivity.startActivityForResult(intent, requestCode);
    }

}
