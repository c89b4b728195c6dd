package com.brineria.gwjniutils.gwcoreutils.permission;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * <p>权限监听器。<p/>
 */
public interface PermissionListener {

    /**
     * 授权成功。
     *
     * @param requestCode 请求的标志。
     */
    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    /**
     * 授权失败。
     *
     * @param requestCode 请求的标志。
     */
    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);

}
