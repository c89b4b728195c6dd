/*
 * Builds a permission request in chained calls. start then checks which permissions are still
 * denied and either reports success at once, lets a rationale listener choose, or opens
 * PermissionActivity. The request itself is the Rationale handed to that listener, which must call
 * resume or cancel to go on. The outcome reaches the callback either as a PermissionListener or
 * through its annotated methods that match the request code.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.brineria.gwjniutils.gwcoreutils.permission.target.AppActivityTarget;
import com.brineria.gwjniutils.gwcoreutils.permission.target.Target;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>Permission request of an Activity; its Rationale goes on or ends the request.</p>
 */
class DefaultRequest implements Request, Rationale, PermissionActivity.ResultListener {

    private final Activity mActivity;
    private final Target mTarget;

    /**
     * Empty until permission is called, so start with no permissions reports success straightaway.
     */
    private String[] mPermissions = new String[0];
    /**
     * Stays 0 unless requestCode is called; it also selects the annotated callback methods.
     */
    private int mRequestCode;
    private Object mCallback;
    private RationaleListener mRationaleListener;

    DefaultRequest(Activity activity) {
        this.mActivity = activity;
        this.mTarget = new AppActivityTarget(activity);
    }

    @NonNull
    @Override
    public Request permission(String... permissions) {
        // Each permission call replaces the earlier list rather than adding to it.
        this.mPermissions = permissions;
        return this;
    }

    @NonNull
    @Override
    public Request permission(String[]... permissionList) {
        List<String> permissions = new ArrayList<>();
        // Groups are joined in order; for example, STORAGE then NETWORK gives four names, with
        // duplicates kept.
        for (String[] group : permissionList) {
            Collections.addAll(permissions, group);
        }
        this.mPermissions = permissions.toArray(new String[0]);
        return this;
    }

    @NonNull
    @Override
    public Request requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    @NonNull
    @Override
    public Request rationale(RationaleListener rationale) {
        this.mRationaleListener = rationale;
        return this;
    }

    @Override
    public Request callback(Object callback) {
        this.mCallback = callback;
        return this;
    }

    @Deprecated
    @Override
    public void send() {
        start();
    }

    /**
     * All granted: success. One denied before, with a rationale listener: the listener decides.
     * Else the system is asked.
     */
    @Override
    public void start() {
        List<String> deniedPermissions = getDeniedPermissions();
        if (deniedPermissions.isEmpty()) {
            // Success reports every requested permission.
            callback(true, Arrays.asList(mPermissions));
            return;
        }
        if (mRationaleListener != null) {
            for (String permission : deniedPermissions) {
                // The first denied permission that the system would explain hands control to the
                // listener, and the rest are not checked.
                if (mActivity.shouldShowRequestPermissionRationale(permission)) {
                    mRationaleListener.showRequestPermissionRationale(mRequestCode, this);
                    return;
                }
            }
        }
        resume();
    }

    /**
     * Asks the system for the denied permissions.
     */
    @Override
    public void resume() {
        // Registered before launching, so the activity's answer comes back to this request; it
        // replaces any listener set before.
        PermissionActivity.setResultListener(this);
        Intent intent = new Intent(mTarget.getContext(), PermissionActivity.class);
        // Only the permissions still denied at this moment are asked for.
        intent.putExtra(PermissionActivity.KEY_INPUT_PERMISSIONS, getDeniedPermissions().toArray(new String[0]));
        mTarget.startActivity(intent);
    }

    /**
     * Ends the request as failed, with the denied permissions.
     */
    @Override
    public void cancel() {
        callback(false, getDeniedPermissions());
    }

    @Override
    public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The indexes pair each name with its result, so both arrays must have the same
            // length.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            callback(true, Arrays.asList(mPermissions));
        } else {
            callback(false, deniedPermissions);
        }
    }

    private List<String> getDeniedPermissions() {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : mPermissions) {
            // The permission is checked fresh on each call, so the list reflects grants made since
            // the request was built.
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Calls a PermissionListener, or the callback's methods annotated with this request code.
     */
    private void callback(boolean granted, List<String> permissions) {
        // A PermissionListener takes precedence over annotated methods and ends the call here.
        if (mCallback instanceof PermissionListener) {
            if (granted) {
                ((PermissionListener) mCallback).onSucceed(mRequestCode, permissions);
            } else {
                ((PermissionListener) mCallback).onFailed(mRequestCode, permissions);
            }
            return;
        }
        if (mCallback == null) {
            return;
        }
        // Only methods declared on the callback's own class are scanned, not inherited ones.
        for (Method method : mCallback.getClass().getDeclaredMethods()) {
            PermissionYes yes = method.getAnnotation(PermissionYes.class);
            PermissionNo no = method.getAnnotation(PermissionNo.class);
            // For example, with code 100 a grant calls each method marked PermissionYes(100), and
            // a denial calls those marked PermissionNo(100).
            if (granted ? yes != null && yes.value() == mRequestCode : no != null && no.value() == mRequestCode) {
                try {
                    method.setAccessible(true);
                    // Each matching method gets the list as its single argument; a method that
                    // throws is logged and the rest still run.
                    method.invoke(mCallback, permissions);
                } catch (Exception e) {
                    Log.e("DefaultRequest", "can't call " + method.getName(), e);
                }
            }
        }
    }

}
