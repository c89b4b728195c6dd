/*
 * Asks the system for the permissions in its start Intent, gives the answer to the single static
 * listener, then closes.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * <p>Transparent activity that asks the system for permissions and hands its answer to the
 * request that started it.</p>
 */
public final class PermissionActivity extends Activity {

    static final String KEY_INPUT_PERMISSIONS = "KEY_INPUT_PERMISSIONS";

    interface ResultListener {

        void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults);

    }

    /**
     * One slot shared by all requests; the latest call to resume wins.
     */
    private static ResultListener sResultListener;

    static void setResultListener(ResultListener resultListener) {
        sResultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request code is fixed, because the answer always goes to the stored listener.
        requestPermissions(getIntent().getStringArrayExtra(KEY_INPUT_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ResultListener resultListener = sResultListener;
        // Cleared before the call, so a later answer cannot reach a request that has already
        // finished.
        sResultListener = null;
        if (resultListener != null) {
            resultListener.onRequestPermissionsResult(permissions, grantResults);
        }
        finish();
    }

}
