/*
 * Cancels a pending request through its single cancel method.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

public interface Cancelable {

    /**
     * 取消请求。
     */
    void cancel();
}
