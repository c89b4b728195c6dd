/*
 * Runtime method annotation whose value is a request code, 0 by default.
 */
package com.brineria.gwjniutils.gwcoreutils.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>授予权限成功回调。<p/>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {

    /**
     * Request code.
     */
    int value() default 0;
}
