package com.brineria.gwjniutils.gwcoreutils.permission;

/**
 * <p>拒绝后的dialog。<p/>
 */
public interface Rationale extends Cancelable {

    /**
     * 继续请求。
     */
    void resume();

}
