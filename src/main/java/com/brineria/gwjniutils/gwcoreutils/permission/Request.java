package com.brineria.gwjniutils.gwcoreutils.permission;

import android.support.annotation.NonNull;

/**
 * <p>Permission request.</p>
 */
public interface Request {

    /**
     * @param permissions permissions. {@link android.Manifest.permission}.
     * @return Request.
     */
    @NonNull
    Request permission(String... permissions);

    /**
     * @param permissionList list of permissions. {@link android.Manifest.permission}.
     * @return Request.
     */
    @NonNull
    Request permission(String[]... permissionList);

    /**
     * @param requestCode request code.
     * @return Request.
     */
    @NonNull
    Request requestCode(int requestCode);

    /**
     * Set rationale.
     *
     * @param rationale {@link RationaleListener}.
     * @return {@link Request}.
     */
    @NonNull
    Request rationale(RationaleListener rationale);

    /**
     * @param callback callback object.
     * @return Request.
     */
    Request callback(Object callback);

    /**
     * Start request.
     */
    @Deprecated
    void send();

    /**
     * Start request.
     */
    void start();

}
