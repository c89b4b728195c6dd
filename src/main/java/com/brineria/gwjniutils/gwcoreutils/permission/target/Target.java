/*
 * Anything that supplies a Context and can start activities, with or without a request code.
 */
package com.brineria.gwjniutils.gwcoreutils.permission.target;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Target to take action.</p>
 */
public interface Target {

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

}
