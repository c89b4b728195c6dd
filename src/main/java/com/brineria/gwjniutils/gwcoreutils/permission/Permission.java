/*
 * Named permission groups, joined into one request by Request.permission(String[]...) in the order
 * given.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

/**
 * <p>Permission groups to request together.</p>
 */
public final class Permission {

    /**
     * Both storage permissions, asked for together.
     */
    public static final String[] STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] NETWORK = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE"
    };

}
